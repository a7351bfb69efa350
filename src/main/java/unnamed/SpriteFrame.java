/*
 * Holds one frame's geometry: four x, y and z coordinates, byte-sized width and height values, and
 * four short offsets made by shifting chosen coordinates right by the record's shift. Three
 * four-element short arrays are allocated zero-filled. Static helpers read a ScriptState's stacks
 * to apply a scaled transform to the renderer, open a FileChooser, or push a widget's item amount.
 */
package unnamed;

public class SpriteFrame {
	
	 /**
	  * The flags are distinct single-bit masks, so several can be combined with | and tested with
	  * &.
	  */
	 public static final int FLAG_VISIBLE = 0x1;
	 public static final int FLAG_MIRROR = 0x2;
	 public static final int FLAG_TRANSPARENT = 0x4;
	 public static final int FLAG_ANIMATED = 0x8;
	 public static final int FLAG_SOLID = 0x10;
	 final byte widthLog;
	 final byte heightLog;
	 final int[] xCoords;
	 final int[] yCoords;
	 final int[] zCoords;
	 final short xOffsetHigh;
	 final short xOffset;
	 final short yOffset;
	 final short yOffsetHigh;
	 final short[] lowValues;
	 final short[] extraData;
	 final short[] paletteOverride;
	 static int sharedCounter;
	 
	  /**
	   * width and height are cast to byte, so 300 is stored as 44 and 200 as -56. The coordinate
	   * arrays are filled in argument order.
	   */
	  SpriteFrame(Context record, int width, int height, int x0, int x1, int x2, int x3, int y0, int y1, int y2, int y3, int z0, int z1, int z2, int z3) {
       	  try {
             this.widthLog = (byte)width;
             this.heightLog = (byte)height;
             this.xCoords = new int[4];
             this.yCoords = new int[4];
             this.zCoords = new int[4];
             this.xCoords[0] = x0;
             this.xCoords[1] = x1;
             this.xCoords[2] = x2;
             this.xCoords[3] = x3;
             this.yCoords[0] = y0;
             this.yCoords[1] = y1;
             this.yCoords[2] = y2;
             this.yCoords[3] = y3;
             this.zCoords[0] = z0;
             this.zCoords[1] = z1;
             this.zCoords[2] = z2;
             this.zCoords[3] = z3;
             // offsets are the coordinates reduced by the record's shift
             this.xOffsetHigh = (short)(x0 >> record.shift * 955143583);
             this.xOffset = (short)(x2 >> 955143583 * record.shift);
             this.yOffset = (short)(z0 >> record.shift * 955143583);
             this.yOffsetHigh = (short)(z2 >> record.shift * 955143583);
             this.lowValues = new short[4];
             this.extraData = new short[4];
             this.paletteOverride = new short[4];
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rn.<init>(" + ')');
          }
       }

    /**
     * Pops four ints: the first three become the point's x, y and z, and the fourth is divided by
     * 1000 to give the scale, so 1500 gives 1.5. CameraException is a checked exception that is
     * not caught here, so it reaches the caller unwrapped.
     */
    static final void applyFloatTransform(ScriptState state, byte check) throws CameraException {
          try {
             state.intStackSize -= -339551500;
             float x = state.intStack[-117934955 * state.intStackSize];
             float y = state.intStack[1 + state.intStackSize * -117934955];
             float z = state.intStack[-117934955 * state.intStackSize + 2];
             float scale = state.intStack[-117934955 * state.intStackSize + 3] / 1000.0F;
             Hardware.renderer.applyTransform(Point2.of(x, y, z), scale, -809887454);
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rn.akl(" + ')');
          }
       }

    static final void pushStringFrame(ScriptState state, int check) {
          try {
             // A non-String value on top of the object stack causes a ClassCastException, which is
             // wrapped.
             String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
             state.fileChooser = new FileChooser(text, true);
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rn.aih(" + ')');
          }
       }

    /**
     * Pushes the widget's scaled item amount when its itemId reads back as anything other than -1,
     * and 0 otherwise. With the secondary frame and check at or below 65280, it returns without
     * pushing anything.
     */
    static final void pushSlotValue(ScriptState state, int check) {
          try {
             ScriptFrame selected;
             if(state.secondary) {
                if(check <= 65280) {
                   return;
                }

                selected = state.secondaryFrame;
             } else {
                selected = state.primaryFrame;
             }

             ScriptFrame frame = selected;
             Widget widget = frame.widget;
             if(-1 != -258905001 * widget.itemId) {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 1128234347 * widget.itemAmount;
             } else {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
             }

          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rn.qp(" + ')');
          }
       }
    }
