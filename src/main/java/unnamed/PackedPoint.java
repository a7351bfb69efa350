/*
 * Holds four ints, each stored multiplied by its own constant, and builds changed copies: every
 * with-method calls the constructor with one new argument while the other three come from the
 * stored fields times fixed factors. The static helpers are unrelated to the point. fail always
 * throws; takeActiveWidget zeroes Console.activeIndex before popping a login result;
 * refreshSceneState switches scene layer and sprite state on the session mode. Every method
 * rethrows a RuntimeException through MapRegionLoader.wrapException with its own tag.
 */
package unnamed;

public class PackedPoint {
   static String debugPrefix;
   public final int packedFourth;
   public final int packedSecond;
   public final int packedFirst;
   final int packedThird;

   PackedPoint withFirst(int value) {
      return new PackedPoint(value, this.packedSecond * -1568774493, this.packedThird * 980086893, this.packedFourth * -1802425039);
   }

   PackedPoint withSecond(int value) {
      return new PackedPoint(this.packedFirst * -2057028583, value, this.packedThird * 980086893, this.packedFourth * -1802425039);
   }

   PackedPoint withThird(int value) {
      return new PackedPoint(this.packedFirst * -2057028583, this.packedSecond * -1568774493, value, this.packedFourth * -1802425039);
   }

   PackedPoint withFourth(int value) {
      return new PackedPoint(this.packedFirst * -2057028583, this.packedSecond * -1568774493, this.packedThird * 980086893, value);
   }

   /**
    * Same construction as withSecond(int); the byte argument is not read.
    */
   PackedPoint withSecond(int value, byte dummy) {
      try {
         return new PackedPoint(this.packedFirst * -2057028583, value, this.packedThird * 980086893, this.packedFourth * -1802425039);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dt.o(" + ')');
      }
   }

   /**
    * Each multiplication wraps on int overflow, so stored fields are not the raw arguments.
    */
   PackedPoint(int first, int second, int third, int fourth) {
      try {
         this.packedFirst = first * 1557225513;
         this.packedSecond = -318997237 * second;
         this.packedThird = -338257563 * third;
         this.packedFourth = 1255738321 * fourth;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dt.<init>(" + ')');
      }
   }

   /**
    * Always throws; state is not read.
    */
   static final void fail(ScriptState state, byte dummy) {
      try {
         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dt.aev(" + ')');
      }
   }

   public static ComponentDef takeActiveWidget(int dummy) {
      try {
         Console.activeIndex = 0;
         return ItemHandler.popLoginResult(-822461258);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dt.b(" + ')');
      }
   }

   /**
    * Mode 0 clears the terrain and selects layer 0. Mode 1 resets sprites, selects layer 512 and
    * scans inventory slots only while a selection exists. Any other mode resets sprites and
    * selects layer 2. In mode 1, a check value of -1309460381 or more throws instead. Every path
    * that does not throw ends by updating lastNetCount.
    */
   public static final void refreshSceneState(int check) {
      try {
         int mode = RecordReader.sharedReader.sessionState.getMode(-363929621);
         if(mode == 0) {
            client.world.setTerrain((byte[][][])null, 823435446);
            SceneLoader.setLayer(0, -900564685);
         } else if(mode == 1) {
            if(check >= -1309460381) {
               throw new IllegalStateException();
            }

            Sprite.reset((byte)0, -687015335);
            SceneLoader.setLayer(512, -900564685);
            if(client.world.getSelected(-1574248903) != null) {
               if(check >= -1309460381) {
                  throw new IllegalStateException();
               }

               PacketQueue.scanInventorySlots(142064962);
            }
         } else {
            // The sprite argument comes from the animation counter expression minus 4, masked to
            // 0-255.
            Sprite.reset((byte)(client.animCounter * -1452468077 - 4 & 255), 1722917903);
            SceneLoader.setLayer(2, -900564685);
         }

         client.lastNetCount = -2044020985 * Bounds3.count;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "dt.hq(" + ')');
      }
   }
}
