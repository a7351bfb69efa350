/*
 * Holds smoothing, voice and queue state for a RenderContext, along with static helpers used by
 * the script interpreter and the camera. The constructor fills every buffer and pre-builds seven
 * active and seven idle SoundVoice objects, plus a MusicPlayer that is given this controller;
 * three setters store a Runnable callback. The static script operations pop operands from a
 * ScriptState's stacks and push results. updateCameraSmoothing eases two scaled globals toward the
 * client's focus point before advancing yaw and zoom and refreshing the camera.
 */
package unnamed;

public class ViewportController {
   static final float MAX_ALPHA = 255.0F;
   int frame;
   MusicPlayer musicPlayer;
   CameraRenderer tasks;
   RenderContext context;
   float[] levels;
   float[] smoothY;
   int activeVoices;
   int[] voiceIds;
   int[] channelOwners;
   SoundVoice[] activeSlots;
   Runnable callback;
   float smoothing;
   float[] rawZ;
   float[] color;
   int queueCount;
   int pendingVoices;
   boolean enabled;
   float gain;
   float[] velocities;
   public static TexturePool texturePool = new TexturePool();
   Matrix delays;
   public static ValueStoreAdapter canvasCache;
   float[] rawX;
   SoundVoice[] idleSlots;
   int[] queueOrder;
   float offsetZ;
   float offsetY;
   boolean locked;
   int[] historyBuffer;
   Matrix timers;
   float zoom;
   CameraRenderer waiting;
   float[] smoothX;
   float[] smoothZ;
   float fadeLevel;
   float smoothingInverse;
   CameraRenderer pending;
   float[] pans;
   float offsetX;
   int[] keyStates;
   int[] keyCodes;
   float currentVolume;
   float[] position;
   int stateIndex;
   int[] tickHistory;
   float[] rawY;
   boolean dirty;

   /**
    * Resets both PlayerSync state objects first, then sets the shared hash seed and the
    * lastLoggedIn flag.
    */
   public static void initSoundConfig(int guard) {
      try {
         PlayerSync.playerStateA.reset(1118320711);
         PlayerSync.playerStateB.reset(443116631);
         PlayerSync.hashSeed = 7797980631679704783L;
         PlayerSync.lastLoggedIn = true;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.t(" + ')');
      }
   }

   static final void scriptSetComponentValue(Widget component, WidgetList container, ScriptState state, byte guard) {
      try {
         // pops an int from the script stack into the component
         component.blendMode = state.intStack[(state.intStackSize -= -1158629699) * -117934955] * 1131878863;
         // blendMode holds the popped int times a constant rather than the plain value.
         ArchiveLoader3.invalidate(component, 1481191054);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.cn(" + ')');
      }
   }

   ViewportController(RenderContext context) {
      try {
         this.smoothing = 0.85F;
         // Kept as 1 - smoothing, 0.15 for the default 0.85, so the two weights sum to one.
         this.smoothingInverse = 1.0F - this.smoothing;
         this.activeVoices = 0;
         this.pendingVoices = 0;
         this.locked = false;
         this.queueCount = 0;
         this.stateIndex = 0;
         this.enabled = true;
         this.pending = new CameraRenderer();
         this.timers = new Matrix();
         this.delays = new Matrix();
         this.tasks = new CameraRenderer();
         this.waiting = new CameraRenderer();
         // These per-voice arrays are sized by SoundVoice.VOICE_COUNT, while the slot arrays below
         // use a fixed seven.
         this.voiceIds = new int[SoundVoice.VOICE_COUNT];
         this.velocities = new float[SoundVoice.VOICE_COUNT];
         this.smoothZ = new float[SoundVoice.VOICE_COUNT];
         this.pans = new float[SoundVoice.VOICE_COUNT];
         this.levels = new float[SoundVoice.VOICE_COUNT];
         this.keyCodes = new int[8];
         this.keyStates = new int[8];
         this.queueOrder = new int[8];
         this.tickHistory = new int[10000];
         this.historyBuffer = new int[10000];
         this.gain = 1.0F;
         this.currentVolume = 0.0F;
         this.zoom = 1.0F;
         this.position = new float[2];
         this.activeSlots = new SoundVoice[7];
         this.idleSlots = new SoundVoice[7];
         this.smoothX = new float[64];
         this.smoothY = new float[64];
         this.rawX = new float[64];
         this.rawY = new float[64];
         this.rawZ = new float[64];
         this.color = new float[3];
         this.context = context;
         // MusicPlayer is handed this controller while activeSlots is still unfilled and
         // channelOwners is still null.
         this.musicPlayer = new MusicPlayer(this.context, this);

         for (int slot = 0; slot < 7; ++slot) {
            this.activeSlots[slot] = new SoundVoice(this.context);
            this.idleSlots[slot] = new SoundVoice(this.context);
         }

         this.channelOwners = new int[SoundVoice.CHANNEL_COUNT];

         // Every channel starts at -1 rather than the array default of 0.
         for (int channel = 0; channel < SoundVoice.CHANNEL_COUNT; ++channel) {
            this.channelOwners[channel] = -1;
         }

      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.<init>(" + ')');
      }
   }

   void setCallback(Runnable callback) {
      this.callback = callback;
   }

   /**
    * Replaces the MusicPlayer built by the constructor with a new one over the same context and
    * controller.
    */
   void initMusicPlayer(short guard) {
      try {
         this.musicPlayer = new MusicPlayer(this.context, this);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.o(" + ')');
      }
   }

   /**
    * Runs ScriptPlayer.execute on the secondary frame's widget when state.secondary is set, and on
    * the primary frame's otherwise. With a guard of 0, the secondary case returns without running
    * anything.
    */
   static final void scriptExecuteHandler(ScriptState state, byte guard) {
      try {
         ScriptFrame chosen;
         if (state.secondary) {
            if (guard == 0) {
               return;
            }

            chosen = state.secondaryFrame;
         } else {
            chosen = state.primaryFrame;
         }

         ScriptFrame current = chosen;
         ScriptPlayer.execute(current.widget, current.widgetList, state, -1642341161);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.mu(" + ')');
      }
   }

   void assignCallback(Runnable callback, int guard) {
      try {
         this.callback = callback;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.a(" + ')');
      }
   }

   void replaceCallback(Runnable callback) {
      this.callback = callback;
   }

   /**
    * Pops a string from the object stack and pushes 1 onto the int stack when
    * AssetCache.containsName accepts it, else 0. If the string begins with StringTable entry 0, or
    * failing that entry 1, its first seven characters are dropped before the lookup. A guard of
    * -648962263 or more returns with no push when entry 1 matched.
    */
   static final void scriptCheckPrefixedString(ScriptState state, int guard) {
      try {
         String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         if (!text.startsWith(StringTable.get(0, 1941510982))) {
            if (text.startsWith(StringTable.get(1, 79346005))) {
               if (guard >= -648962263) {
                  return;
               }

               text = text.substring(7);
            }
         } else {
            text = text.substring(7);
         }

         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = AssetCache.containsName(text, (byte)124)?1:0;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.xl(" + ')');
      }
   }

   /**
    * Returns true for no-break space (160), space (32), underscore and hyphen (45), and false for
    * everything else. A guard of 256 throws IllegalStateException for any character other than
    * 160.
    */
   static final boolean isSpaceOrDash(char ch, short guard) {
      try {
         if (ch != 160) {
            if (guard == 256) {
               throw new IllegalStateException();
            }

            if (ch != 32 && '_' != ch) {
               if (guard == 256) {
                  throw new IllegalStateException();
               }

               if (ch != 45) {
                  return false;
               }

               if (guard == 256) {
                  throw new IllegalStateException();
               }
            }
         }

         return true;
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.t(" + ')');
      }
   }

   static final void updateCameraSmoothing(long elapsed) {
      try {
         int targetX = -375801721 * client.focusX;
         int targetY = client.focusY * 1278083339;
         int delta;
         int step;
         // move toward the target by at least one unit, never past it
         if(targetX != -2104878183 * EntityPlacement.lastTick) {
            delta = targetX - -2104878183 * EntityPlacement.lastTick;
            // The long multiply keeps elapsed * delta from overflowing an int. With elapsed 20 and
            // delta 100 the step is 2000 / 320 = 6; with delta 10 it is 0 and becomes 1; with
            // elapsed 640 and delta 100 it is 200 and is cut to 100.
            step = (int)(elapsed * delta / 320L);
            if(delta > 0) {
               if(step == 0) {
                  step = 1;
               } else if(step > delta) {
                  step = delta;
               }
            } else if(step == 0) {
               step = -1;
            } else if(step < delta) {
               step = delta;
            }

            // lastTick is stored scaled, so the step is multiplied by a constant before being
            // added, and the comparison above recovers the plain value.
            EntityPlacement.lastTick += -2079389527 * step;
         }

         // Applies the same easing as for X to ToggleState2.lastPing against the Y target.
         if(ToggleState2.lastPing * 760583013 != targetY) {
            delta = targetY - 760583013 * ToggleState2.lastPing;
            step = (int)(delta * elapsed / 320L);
            if(delta > 0) {
               if(step == 0) {
                  step = 1;
               } else if(step > delta) {
                  step = delta;
               }
            } else if(0 == step) {
               step = -1;
            } else if(step < delta) {
               step = delta;
            }

            ToggleState2.lastPing += step * -1004640659;
         }

         // Yaw and zoom each move by elapsed * rate / 5 with no clamping; for elapsed 20 and
         // cameraSpeedX 2, yaw grows by 8.
         client.cameraYaw2 += 8.0F * (elapsed * client.cameraSpeedX / 40.0F);
         client.cameraZoom += 8.0F * (elapsed * client.cameraHeight / 40.0F);
         CameraController.updateCamera((byte)16);
      } catch (RuntimeException ex) {
         throw MapRegionLoader.wrapException(ex, "am.gy(" + ')');
      }
   }
}
