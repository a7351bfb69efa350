package unnamed;

import java.awt.event.ActionEvent;

/**
 * Fixed set of action options. Each holds an archive category and a scaled opcode; getId, getKey
 * and getIndex all return the same unscaled value.
 */
public class ActionOption implements IdProvider {

   final int opcode;
   final ArchiveConfig category;
   public static final ActionOption ACTION_USE;
   public static final ActionOption ACTION_TRADE;
   public static final ActionOption ACTION_TARGET;
   public static final ActionOption ACTION_WALK;
   public static final ActionOption ACTION_EXAMINE;
   static final ActionOption ACTION_ATTACK;
   static final ActionOption ACTION_TALK;
   static final ActionOption ACTION_NONE;
   static final ActionOption ACTION_CLOSE;
   static final ActionOption ACTION_PICK;
   static final ActionOption ACTION_CANCEL;
   static RankedEntry sharedHandler;


   ActionOption(ArchiveConfig category, int id, boolean firstFlag, boolean secondFlag) {
      this.category = category;
      // The id is stored multiplied by one constant, and every reader multiplies by 1958166017.
      // Change both together, or getId, getKey and getIndex stop returning the id passed here.
      this.opcode = id * 1179435521;
   }

   public ArchiveConfig getCategory(int check) {
      return this.category;
   }

   /**
    * The marker is not used; this overload only forwards to the four-argument constructor.
    */
   ActionOption(ArchiveConfig category, int id, boolean firstFlag, boolean secondFlag, CharFilter marker) {
      this(category, id, firstFlag, secondFlag);
   }

   @Override
   public int getId(int check) {
      return 1958166017 * this.opcode;
   }

   public Object resolve(ParamKey key, int check) {
      try {
         // Indirect keys go through resolveValue, which subclasses may override. Direct keys read
         // the source straight away.
         if(key.indirect) {
            // A check of -117934955 or more throws instead of resolving, so callers must pass a
            // smaller value.
            if(check >= -117934955) {
               throw new IllegalStateException();
            } else {
               return this.resolveValue(key, 9628062);
            }
         } else {
            return key.renderer.getValue(575883292);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.s(" + ')');
      }
   }

   Object resolveValue(ParamKey key, int check) {
      try {
         return key.renderer.getValue(1842703287);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.b(" + ')');
      }
   }

   static {
      ACTION_EXAMINE = new CharFilter(ArchiveConfig.EXAMINE, 0, true, true);
      ACTION_WALK = new WalkActionOption(ArchiveConfig.WALK, 1, false, true);
      ACTION_USE = new PacketHandler(ArchiveConfig.USE, 2, true, true);
      ACTION_CANCEL = new CancelActionOption(ArchiveConfig.CANCEL, 3, false, false);
      ACTION_ATTACK = new ActionOption(ArchiveConfig.ATTACK, 4, false, false);
      ACTION_TALK = new ActionOption(ArchiveConfig.TALK, 5, true, false);
      ACTION_TARGET = new ActionOption(ArchiveConfig.TARGET, 6, true, true);
      ACTION_TRADE = new ActionOption(ArchiveConfig.TRADE, 7, true, false);
      ACTION_NONE = new NullSafeResolver(ArchiveConfig.NONE, 8, false, false);
      // ACTION_CLOSE has no category, so getCategory and getArchiveConfig return null for it.
      ACTION_CLOSE = new ActionOption((ArchiveConfig)null, 9, false, false);
      ACTION_PICK = new ActionOption(ArchiveConfig.PICK, 10, false, false);
   }

   @Override
   public int getKey() {
      return 1958166017 * this.opcode;
   }

   @Override
   public int getIndex() {
      return this.opcode * 1958166017;
   }

   Object readValue(ParamKey key) {
      return key.renderer.getValue(132422729);
   }

   Object loadValue(ParamKey key) {
      return key.renderer.getValue(304024350);
   }

   Object fetchValue(ParamKey key) {
      return key.renderer.getValue(552503860);
   }

   public static ActionOption[] copyOptions(int check) {
      try {
         // The order differs from id order, so an index into this array is not the option's id.
         // Each call builds a new array, so callers may change it freely.
         return new ActionOption[]{ACTION_PICK, ACTION_TRADE, ACTION_WALK, ACTION_TALK, ACTION_ATTACK, ACTION_TARGET, ACTION_USE, ACTION_CANCEL, ACTION_CLOSE, ACTION_EXAMINE, ACTION_NONE};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.o(" + ')');
      }
   }

   public static ActionOption[] allValues() {
      return new ActionOption[]{ACTION_PICK, ACTION_TRADE, ACTION_WALK, ACTION_TALK, ACTION_ATTACK, ACTION_TARGET, ACTION_USE, ACTION_CANCEL, ACTION_CLOSE, ACTION_EXAMINE, ACTION_NONE};
   }

   public ArchiveConfig getArchiveConfig() {
      return this.category;
   }

   public Object resolveUnchecked(ParamKey key) {
      return key.indirect?this.resolveValue(key, -287802073):key.renderer.getValue(271485860);
   }

   static final void setWidgetToggled(Widget widget, WidgetList list, ScriptState state, int check) {
      try {
         // Only a top value of exactly 1 means toggled; any other value clears the flag.
         boolean toggled = state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1;
         // Invalidating only on a real change avoids redundant refreshes.
         if(widget.toggled != toggled) {
            widget.toggled = toggled;
            ArchiveLoader3.invalidate(widget, 1481191054);
         }

         // A parentId of -1 with a list that is not loaded triggers a layout update for this
         // component.
         if(-1 == widget.childIndex * -870117321 && !list.enabled) {
            CircularList.sendSimplePacket(widget.id * -1982078391, -145092840);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.bh(" + ')');
      }
   }

   static final void setWidgetOptionFlag(Widget widget, WidgetList list, ScriptState state, int check) {
      try {
         widget.optionFlag = state.intStack[(state.intStackSize -= -1158629699) * -117934955] == 1;
         ArchiveLoader3.invalidate(widget, 1481191054);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.et(" + ')');
      }
   }

   // setWidgetOptionFlag under the name the component script op (IndexTable.refreshComponent) calls
   // it by.
   static final void applyFlag(Widget widget, WidgetList list, ScriptState state, int check) {
      setWidgetOptionFlag(widget, list, state, check);
   }

   // Waits briefly for the event queue to drain, then posts a dummy action event for the source.
   static void flushEventQueue(Object source, byte check) {
      try {
         if(ConnectTask.eventQueue == null) {
            return;
         }

         // Waits at most 50 ticks. If the queue still holds events after that, the dummy event is
         // posted anyway.
         for(int attempt = 0; attempt < 50 && ConnectTask.eventQueue.peekEvent() != null; ++attempt) {
            MiscUtil.scheduleTicks(1L);
         }

         try {
            if(source != null) {
               // A check of zero or less returns without posting anything.
               if(check <= 0) {
                  return;
               }

               // 1001 is ActionEvent.ACTION_PERFORMED.
               ConnectTask.eventQueue.postEvent(new ActionEvent(source, 1001, "dummy"));
            }
         } catch (Exception ignored) {
            ;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.j(" + ')');
      }
   }

   static void setCameraState(Matrix matrix, CameraRenderer camera, int x, int z, int check) {
      try {
         // The first call allocates a renderer; later calls reuse that instance through copyFrom.
         if(null == ChatFlag.camera) {
            ChatFlag.camera = new CameraRenderer(camera);
         } else {
            ChatFlag.camera.copyFrom(camera);
         }

         ChatFlag.transform.set(matrix);
         ChatFlag.offsetX = x * 641943333;
         ChatFlag.offsetZ = z * -260415195;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.an(" + ')');
      }
   }

   static boolean canOpenMenu(int check) {
      try {
         // Only game state 11 can ever proceed.
         if(client.gameState * 2033567995 != 11) {
            return false;
         }

         // Returns true only when both isNotZeroState and isVerified are false; every other path
         // returns false.
         if(!HslColorState.isNotZeroState(-414731045)) {
            if(check != 1128964017) {
               throw new IllegalStateException();
            }

            if(!ClientVerifier.isVerified(-1987971784)) {
               return true;
            }

            if(check != 1128964017) {
               throw new IllegalStateException();
            }
         }

         return false;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.ae(" + ')');
      }
   }

   static void dispatchActor(Actor2 actor, int check) {
      try {
         // When inactive, settings are applied only if check is not 1784169751. When active,
         // AlternateHandler always takes the actor.
         if(!ChatFlag.active) {
            if(check != 1784169751) {
               ClientSettings.apply(actor, -2143342924);
            }
         } else {
            AlternateHandler.handle(actor, (byte)23);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.af(" + ')');
      }
   }

   static final void pushModeFlag(ScriptState state, int check) {
      try {
         int[] stack = state.intStack;
         int index = (state.intStackSize -= 1158629699) * -117934955 - 1;
         int value;
         // Pushes 1 only when the mode is 3, otherwise 0.
         if(3 == Transform.mode * 1225671807) {
            if(check != -1158629699) {
               return;
            }

            value = 1;
         } else {
            value = 0;
         }

         stack[index] = value;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nh.aki(" + ')');
      }
   }

   /** The scene camera's view and projection and the viewport size, as setPendingAction kept them. */
   static final Viewport2 pendingView = new Viewport2();
   static final Viewport2 pendingProjection = new Viewport2();
   static int pendingWidth;
   static int pendingHeight;

   /**
    * Keeps a copy of the scene camera (view and projection) and the viewport size once the scene is
    * drawn, as setCameraState does for the renderer's camera, so they stay as they were after the
    * camera moves on.
    */
   static void setPendingAction(Viewport2 view, Viewport2 projection, int width, int height, int check) {
      System.arraycopy(view.data, 0, pendingView.data, 0, 16);
      System.arraycopy(projection.data, 0, pendingProjection.data, 0, 16);
      pendingWidth = width;
      pendingHeight = height;
   }

   /**
    * The tile of the scene whose ground lies under the point (x, y) of the viewport the scene was
    * last drawn in, seen by the camera setPendingAction kept: the ray from the camera through the
    * point meets the ground at the height the ground has under the focus. The tile's scene x and y
    * are packed as x << 16 | y; -1 when the ray meets no tile of the scene (above the horizon, past
    * its edge, or before a scene was drawn).
    */
   static int groundTileAt(int x, int y) {
      float[] v = pendingView.data;
      float[] p = pendingProjection.data;
      if (p[0] == 0.0F || p[5] == 0.0F) {
         return -1;
      }
      // The point's direction in the camera's space (at depth 1), from the projection's scale and
      // centre, then turned into the scene's by the view's rotation (transposed, as it is a turn).
      float eyeX = (2.0F * x / pendingWidth - 1.0F - p[8]) / p[0];
      float eyeY = (1.0F - 2.0F * y / pendingHeight - p[9]) / p[5];
      float[] ray = new float[3];
      float[] camera = new float[3];
      for (int axis = 0; axis < 3; axis++) {
         ray[axis] = v[4 * axis] * eyeX + v[4 * axis + 1] * eyeY + v[4 * axis + 2];
         camera[axis] = -(v[4 * axis] * v[12] + v[4 * axis + 1] * v[13] + v[4 * axis + 2] * v[14]);
      }
      Point2 focus = ViewportState.focus.getTransform().translation;
      int ground = Mode.sampleCollision((int) focus.x, (int) focus.z, ((Npc) ViewportState.focus).plane, 337951590);
      float distance = (ground - camera[1]) / ray[1];
      if (!(distance > 0.0F)) {
         return -1;
      }
      int tileX = (int) (camera[0] + ray[0] * distance) >> 9;
      int tileY = (int) (camera[2] + ray[2] * distance) >> 9;
      if (tileX < 0 || tileY < 0 || tileX >= client.world.getSizeX(0) || tileY >= client.world.getSizeY(0)) {
         return -1;
      }
      return tileX << 16 | tileY;
   }

   /**
    * Where the scene's point (x, y, z) lies in the viewport the scene was last drawn in, seen by the
    * camera setPendingAction kept (groundTileAt's steps the other way): its x and y, or null when it
    * lies behind the camera or before a scene was drawn.
    */
   static float[] viewportPointOf(float x, float y, float z) {
      float[] v = pendingView.data;
      float[] p = pendingProjection.data;
      float[] eye = new float[3];
      for (int axis = 0; axis < 3; axis++) {
         eye[axis] = v[axis] * x + v[4 + axis] * y + v[8 + axis] * z + v[12 + axis];
      }
      if (p[0] == 0.0F || p[5] == 0.0F || !(eye[2] > 0.0F)) {
         return null;
      }
      float ndcX = p[0] * eye[0] / eye[2] + p[8];
      float ndcY = p[5] * eye[1] / eye[2] + p[9];
      return new float[] {(ndcX + 1.0F) * pendingWidth / 2.0F, (1.0F - ndcY) * pendingHeight / 2.0F};
   }
}
