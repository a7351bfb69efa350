/*
 * Computes a loading percentage over a set of weighted Slot2 loaders, moving through stages kept
 * in static fields. In stage 0 it loads jaclib and may start login, startup and ping work. In
 * stage 1 it fills every slot with a native library or archive reader and records the progress
 * already reached as a baseline. After that, each call sums weighted progress minus the baseline
 * and caps unfinished runs at 99. When every slot completes, it clears the loaders. The three
 * progress methods share stage, loaders and baseTotal, and the three reset methods clear stage and
 * baseTotal.
 */
package unnamed;

import jaclib.ping.Ping;

public class LoadProgressTracker {

   /**
    * Slots being tracked. They are set from Slot2.valuesAll in stage 1 and set back to null once
    * every slot reaches 100; from then on the progress methods return 100 until a reset sends them
    * through stage 0 again.
    */
   static Slot2[] loaders = null;
   /**
    * Every check multiplies this field by the same constant before comparing the result with 0 or
    * 1. Any new stage assignment must be checked against that multiplication.
    */
   static int stage = 0;
   /**
    * Weighted progress already reached when the slots were registered. It is stored multiplied by
    * one constant and read back through another before it is subtracted.
    */
   static int baseTotal = 0;
   static int[] weights;


   /**
    * Callers poll this method: stage 0 returns 1 until jaclib reports 100, and the percentage
    * reaches 100 only when all slots are complete or after loaders has been cleared.
    */
   public static int getLoadProgress() {
      // first stage: jaclib has to be loaded before anything else
      if(0 == stage * 227610571) {
         // A new jaclib NativeLibrary is created and stored in SLOT_A on every call made while
         // stage 0 holds.
         Slot2.SLOT_A.setValue(new NativeLibrary("jaclib"), -1294934315);
         // Returning 1 leaves stage unchanged, so the next call runs this block again.
         if(Slot2.SLOT_A.getValueAt(2066798607).getProgress(-117934955) != 100) {
            return 1;
         }

         // The startup work below runs only when the jaclib library reports not available and
         // DefinitionRegistry.isDisabled is false.
         if(!((NativeLibrary)Slot2.SLOT_A.getValueAt(2066798607)).isAvailable((short) 5928) && !DefinitionRegistry.isDisabled(859125885)) {
            try {
               LoginRecord.instance.start((byte) -7);
               Startup.run((byte) 123);
               Ping.init();
               // The listener is created and stored in PingListener.current only when
               // PingDispatcher.startIfAvailable returns true; the other two progress methods skip
               // this step.
               if(PingDispatcher.startIfAvailable()) {
                  PingDispatcher.addListener(PingListener.current = new PingListener());
               }
            } catch (ScriptRegistry e) {
               SpriteLayer.report(SmallIntEnum.ONE, e.detail, -316955051 * e.code, e.getCause(), 2011192983);
            } catch (Throwable ignored) {
               ;
            }
         }

         // This assignment is reached whether the startup work succeeded, failed or was skipped.
         stage = -534831645;
      }

      // second stage: register the remaining loaders and remember what was already done
      if(1 == stage * 227610571) {
         // Takes every Slot2 value. Each one must receive a value in the assignments below, or the
         // check after them throws.
         loaders = Slot2.valuesAll(1251304193);
         Slot2.SLOT_O.setValue(new Utf8Encoder(GameStateManager.nativeArchive), -1252214847);
         Slot2.SLOT_T.setValue(new NativeLibrary("prinevio"), -770452824);
         NativeLibrary library = new NativeLibrary("jagdx");
         // jagdx is marked optional on any OS whose name does not start with "win"; jagtheora
         // below is marked optional on every OS.
         if(!Base.osName.startsWith("win")) {
            library.markOptional(-1336750224);
         }

         Slot2.SLOT_X.setValue(library, -1633740477);
         Slot2.SLOT_P.setValue(new NativeLibrary("sw3d"), -1657465959);
         Slot2.SLOT_S.setValue(new NativeLibrary("hw3d"), -129824067);
         library = new NativeLibrary("jagtheora");
         library.markOptional(1879077344);
         Slot2.SLOT_B.setValue(library, -1333668530);
         Slot2.SLOT_W.setValue(new Utf8Encoder(CacheConfig.configArchive), -882253385);
         Slot2.SLOT_D.setValue(new Utf8Encoder(DecodedItem.varbitArchive), -1613981397);
         Slot2.SLOT_H.setValue(new Utf8Encoder(ScrollHandler.scrollFile), -782018968);
         Slot2.SLOT_V.setValue(new Utf8Encoder(ScriptLoader.scriptArchive), -803557161);
         Slot2.SLOT_R.setValue(new Utf8Encoder(InterfaceUtil.fontArchive), -232491448);
         Slot2.SLOT_Q.setValue(new Utf8Encoder(GameStateManager.loadSet), -154681264);
         Slot2.SLOT_Y.setValue(new Utf8Encoder(ClientActions.instrumentArchive), -2034017965);
         Slot2.SLOT_U.setValue(new Utf8Encoder(ObjectStore.objectArchive), -2027174651);
         Slot2.SLOT_G.setValue(new Utf8Encoder(ThreadFlusher.enumArchive), -840009436);
         Slot2.SLOT_K.setValue(new Utf8Encoder(CacheRegistry.cacheFile), -291868801);
         Slot2.SLOT_Z.setValue(new Utf8Encoder(SceneObject.seqArchive), -1252624351);
         Slot2.SLOT_E.setValue(new Utf8Encoder(SpotStore.spotArchive), -1039364923);
         Slot2.SLOT_N.setValue(new Utf8Encoder(TextureSpriteStore.textureSpriteArchive), -1355350326);
         Slot2.SLOT_L.setValue(new Utf8Encoder(InputHandler.globalQuickChatArchive), -604631893);
         Slot2.SLOT_C.setValue(new ModelReader(BinaryStore.binaryArchive, "huffman"), -1001675156);
         Slot2.SLOT_J.setValue(new Utf8Encoder(RenderMode.renderFile), -757622685);
         Slot2.SLOT_F.setValue(new Utf8Encoder(DataHandles.dataHandle), -2006524357);
         Slot2.SLOT_M.setValue(new Utf8Encoder(Actor.fileJ), -630433280);
         Slot2.SLOT_I.setValue(new ScriptReader(WorldMapStore.worldMapDataArchive, "details"), -815655722);

         int n;
         // Throws a RuntimeException if any slot from valuesAll is still empty, so adding a Slot2
         // value needs a matching assignment above.
         for(n = 0; n < loaders.length; ++n) {
            if(loaders[n].getValueAt(2066798607) == null) {
               throw new RuntimeException();
            }
         }

         n = 0;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(513816692);
            // Integer division truncates each term: progress 50 with weight 3 adds 150 / 100 = 1.
            n += loader.getValueAt(2066798607).getProgress(-117934955) * weight / 100;
         }

         // Progress already reached at registration becomes the baseline, so later percentages
         // count only work done after this point.
         baseTotal = 1669308313 * n;
         stage = -1069663290;
      }

      // Once loaders is cleared, the result is 100 without reading any slot.
      if(null == loaders) {
         return 100;
      } else {
         int totalWeight = 0;
         int loaded = 0;
         boolean complete = true;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(-453034919);
            int progress = loader.getValueAt(2066798607).getProgress(-117934955);
            // A single slot below 100 keeps the run from being treated as complete.
            if(progress < 100) {
               complete = false;
            }

            totalWeight += weight;
            loaded += progress * weight / 100;
         }

         if(complete) {
            // After all slots finish, LoginRecord.instance.stop is called only when the jagtheora
            // slot reports not available; a ScriptRegistry thrown by it is ignored.
            if(!((NativeLibrary)Slot2.SLOT_B.getValueAt(2066798607)).isAvailable((short) 11781)) {
               try {
                  LoginRecord.instance.stop((byte) 65);
               } catch (ScriptRegistry ignored) {
                  ;
               }
            }

            // Clearing loaders makes every later call, from any of the three progress methods,
            // return 100 until stage is reset.
            loaders = null;
         }

         // Suppose the baseline reads back as 10, with weights 10 and 30 and progress 100 and 50.
         // Loaded is 25 and total is 40; after the subtraction they become 15 and 30, giving 15 *
         // 100 / 30 = 50.
         loaded -= baseTotal * 1645429929;
         totalWeight -= baseTotal * 1645429929;
         // A remaining weight of zero or less yields 100 instead of dividing by it.
         int percent = totalWeight > 0?loaded * 100 / totalWeight:100;
         // Suppose the baseline reads back as 0, with weights 0 and 10 and progress 40 and 100.
         // The sum gives 10 * 100 / 10 = 100, but the result is held at 99 because the first slot
         // is below 100.
         if(!complete && percent > 99) {
            percent = 99;
         }

         return percent;
      }
   }

   /**
    * Returns the sequence to stage 0 and drops the baseline, so the next progress call loads
    * jaclib and registers every slot again. It does not clear loaders.
    */
   public static void resetLoadState() {
      stage = 0;
      baseTotal = 0;
   }

   /**
    * Runs the same three stages over the same shared fields as getLoadProgress, without the ping
    * listener step. A call here can advance or finish a sequence begun by either of the other
    * progress methods.
    */
   public static int getSecondaryLoadProgress() {
      if(0 == stage * 227610571) {
         Slot2.SLOT_A.setValue(new NativeLibrary("jaclib"), -1795750963);
         if(Slot2.SLOT_A.getValueAt(2066798607).getProgress(-117934955) != 100) {
            return 1;
         }

         if(!((NativeLibrary)Slot2.SLOT_A.getValueAt(2066798607)).isAvailable((short) 1900) && !DefinitionRegistry.isDisabled(-10354168)) {
            try {
               LoginRecord.instance.start((byte) -1);
               Startup.run((byte) 83);
               Ping.init();
            } catch (ScriptRegistry e) {
               SpriteLayer.report(SmallIntEnum.ONE, e.detail, -316955051 * e.code, e.getCause(), 1671835398);
            } catch (Throwable ignored) {
               ;
            }
         }

         stage = -534831645;
      }

      if(1 == stage * 227610571) {
         loaders = Slot2.valuesAll(1912584293);
         Slot2.SLOT_O.setValue(new Utf8Encoder(GameStateManager.nativeArchive), -317315730);
         Slot2.SLOT_T.setValue(new NativeLibrary("prinevio"), -2060179931);
         NativeLibrary library = new NativeLibrary("jagdx");
         if(!Base.osName.startsWith("win")) {
            library.markOptional(-277642401);
         }

         Slot2.SLOT_X.setValue(library, -531448289);
         Slot2.SLOT_P.setValue(new NativeLibrary("sw3d"), -520327133);
         Slot2.SLOT_S.setValue(new NativeLibrary("hw3d"), -2133830645);
         library = new NativeLibrary("jagtheora");
         library.markOptional(-1391542819);
         Slot2.SLOT_B.setValue(library, -1562609544);
         Slot2.SLOT_W.setValue(new Utf8Encoder(CacheConfig.configArchive), -1594434295);
         Slot2.SLOT_D.setValue(new Utf8Encoder(DecodedItem.varbitArchive), -1427792217);
         Slot2.SLOT_H.setValue(new Utf8Encoder(ScrollHandler.scrollFile), -1159583898);
         Slot2.SLOT_V.setValue(new Utf8Encoder(ScriptLoader.scriptArchive), -285790320);
         Slot2.SLOT_R.setValue(new Utf8Encoder(InterfaceUtil.fontArchive), -536062971);
         Slot2.SLOT_Q.setValue(new Utf8Encoder(GameStateManager.loadSet), -1695093150);
         Slot2.SLOT_Y.setValue(new Utf8Encoder(ClientActions.instrumentArchive), -2120115235);
         Slot2.SLOT_U.setValue(new Utf8Encoder(ObjectStore.objectArchive), -1145616759);
         Slot2.SLOT_G.setValue(new Utf8Encoder(ThreadFlusher.enumArchive), -227310517);
         Slot2.SLOT_K.setValue(new Utf8Encoder(CacheRegistry.cacheFile), -203339777);
         Slot2.SLOT_Z.setValue(new Utf8Encoder(SceneObject.seqArchive), -1011389429);
         Slot2.SLOT_E.setValue(new Utf8Encoder(SpotStore.spotArchive), -1767595240);
         Slot2.SLOT_N.setValue(new Utf8Encoder(TextureSpriteStore.textureSpriteArchive), -1865769779);
         Slot2.SLOT_L.setValue(new Utf8Encoder(InputHandler.globalQuickChatArchive), -309192421);
         Slot2.SLOT_C.setValue(new ModelReader(BinaryStore.binaryArchive, "huffman"), -969849352);
         Slot2.SLOT_J.setValue(new Utf8Encoder(RenderMode.renderFile), -182164005);
         Slot2.SLOT_F.setValue(new Utf8Encoder(DataHandles.dataHandle), -1975029089);
         Slot2.SLOT_M.setValue(new Utf8Encoder(Actor.fileJ), -1467629693);
         Slot2.SLOT_I.setValue(new ScriptReader(WorldMapStore.worldMapDataArchive, "details"), -306954194);

         // As in getLoadProgress, an empty slot here stops the call with a RuntimeException before
         // any baseline is recorded.
         int n;
         for(n = 0; n < loaders.length; ++n) {
            if(loaders[n].getValueAt(2066798607) == null) {
               throw new RuntimeException();
            }
         }

         n = 0;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(506363125);
            n += loader.getValueAt(2066798607).getProgress(-117934955) * weight / 100;
         }

         baseTotal = 1669308313 * n;
         stage = -1069663290;
      }

      if(null == loaders) {
         return 100;
      } else {
         int totalWeight = 0;
         int loaded = 0;
         boolean complete = true;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(-955058507);
            int progress = loader.getValueAt(2066798607).getProgress(-117934955);
            if(progress < 100) {
               complete = false;
            }

            totalWeight += weight;
            loaded += progress * weight / 100;
         }

         if(complete) {
            if(!((NativeLibrary)Slot2.SLOT_B.getValueAt(2066798607)).isAvailable((short) 24414)) {
               try {
                  LoginRecord.instance.stop((byte) 43);
               } catch (ScriptRegistry ignored) {
                  ;
               }
            }

            // Clearing loaders here also makes getLoadProgress and getTertiaryLoadProgress return
            // 100.
            loaders = null;
         }

         loaded -= baseTotal * 1645429929;
         totalWeight -= baseTotal * 1645429929;
         int percent = totalWeight > 0?loaded * 100 / totalWeight:100;
         if(!complete && percent > 99) {
            percent = 99;
         }

         return percent;
      }
   }

   /**
    * Same stages and shared fields as the other two progress methods. Whichever method reaches
    * stage 1 first records the baseline the others subtract.
    */
   public static int getTertiaryLoadProgress() {
      if(0 == stage * 227610571) {
         Slot2.SLOT_A.setValue(new NativeLibrary("jaclib"), -2123882124);
         if(Slot2.SLOT_A.getValueAt(2066798607).getProgress(-117934955) != 100) {
            return 1;
         }

         if(!((NativeLibrary)Slot2.SLOT_A.getValueAt(2066798607)).isAvailable((short) 13477) && !DefinitionRegistry.isDisabled(-566444258)) {
            try {
               LoginRecord.instance.start((byte) -113);
               Startup.run((byte) 42);
               Ping.init();
            } catch (ScriptRegistry e) {
               SpriteLayer.report(SmallIntEnum.ONE, e.detail, -316955051 * e.code, e.getCause(), 913673485);
            } catch (Throwable ignored) {
               ;
            }
         }

         stage = -534831645;
      }

      if(1 == stage * 227610571) {
         loaders = Slot2.valuesAll(1374275164);
         Slot2.SLOT_O.setValue(new Utf8Encoder(GameStateManager.nativeArchive), -562178340);
         Slot2.SLOT_T.setValue(new NativeLibrary("prinevio"), -824995340);
         NativeLibrary library = new NativeLibrary("jagdx");
         if(!Base.osName.startsWith("win")) {
            library.markOptional(-110917169);
         }

         Slot2.SLOT_X.setValue(library, -44010013);
         Slot2.SLOT_P.setValue(new NativeLibrary("sw3d"), -1496368786);
         Slot2.SLOT_S.setValue(new NativeLibrary("hw3d"), -27819038);
         library = new NativeLibrary("jagtheora");
         library.markOptional(1495191615);
         Slot2.SLOT_B.setValue(library, -836048068);
         Slot2.SLOT_W.setValue(new Utf8Encoder(CacheConfig.configArchive), -904632174);
         Slot2.SLOT_D.setValue(new Utf8Encoder(DecodedItem.varbitArchive), -99712203);
         Slot2.SLOT_H.setValue(new Utf8Encoder(ScrollHandler.scrollFile), -118285434);
         Slot2.SLOT_V.setValue(new Utf8Encoder(ScriptLoader.scriptArchive), -870433017);
         Slot2.SLOT_R.setValue(new Utf8Encoder(InterfaceUtil.fontArchive), -1434366408);
         Slot2.SLOT_Q.setValue(new Utf8Encoder(GameStateManager.loadSet), -258978861);
         Slot2.SLOT_Y.setValue(new Utf8Encoder(ClientActions.instrumentArchive), -1478272122);
         Slot2.SLOT_U.setValue(new Utf8Encoder(ObjectStore.objectArchive), -672078578);
         Slot2.SLOT_G.setValue(new Utf8Encoder(ThreadFlusher.enumArchive), -1659318766);
         Slot2.SLOT_K.setValue(new Utf8Encoder(CacheRegistry.cacheFile), -972453649);
         Slot2.SLOT_Z.setValue(new Utf8Encoder(SceneObject.seqArchive), -1540988119);
         Slot2.SLOT_E.setValue(new Utf8Encoder(SpotStore.spotArchive), -1153521777);
         Slot2.SLOT_N.setValue(new Utf8Encoder(TextureSpriteStore.textureSpriteArchive), -1807182797);
         Slot2.SLOT_L.setValue(new Utf8Encoder(InputHandler.globalQuickChatArchive), -897650952);
         Slot2.SLOT_C.setValue(new ModelReader(BinaryStore.binaryArchive, "huffman"), -599006096);
         Slot2.SLOT_J.setValue(new Utf8Encoder(RenderMode.renderFile), -119687571);
         Slot2.SLOT_F.setValue(new Utf8Encoder(DataHandles.dataHandle), -607338129);
         Slot2.SLOT_M.setValue(new Utf8Encoder(Actor.fileJ), -2118219333);
         Slot2.SLOT_I.setValue(new ScriptReader(WorldMapStore.worldMapDataArchive, "details"), -1418047527);

         int n;
         for(n = 0; n < loaders.length; ++n) {
            if(loaders[n].getValueAt(2066798607) == null) {
               throw new RuntimeException();
            }
         }

         n = 0;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(-878785043);
            n += loader.getValueAt(2066798607).getProgress(-117934955) * weight / 100;
         }

         baseTotal = 1669308313 * n;
         stage = -1069663290;
      }

      if(null == loaders) {
         return 100;
      } else {
         int totalWeight = 0;
         int loaded = 0;
         boolean complete = true;
         Slot2[] list = loaders;

         for(int i = 0; i < list.length; ++i) {
            Slot2 loader = list[i];
            int weight = loader.getIndex(2146792776);
            int progress = loader.getValueAt(2066798607).getProgress(-117934955);
            if(progress < 100) {
               complete = false;
            }

            totalWeight += weight;
            loaded += progress * weight / 100;
         }

         if(complete) {
            if(!((NativeLibrary)Slot2.SLOT_B.getValueAt(2066798607)).isAvailable((short) 14573)) {
               try {
                  LoginRecord.instance.stop((byte) 6);
               } catch (ScriptRegistry ignored) {
                  ;
               }
            }

            loaders = null;
         }

         loaded -= baseTotal * 1645429929;
         totalWeight -= baseTotal * 1645429929;
         // As in getLoadProgress, the result is held at 99 while any slot is below 100.
         int percent = totalWeight > 0?loaded * 100 / totalWeight:100;
         if(!complete && percent > 99) {
            percent = 99;
         }

         return percent;
      }
   }

   /**
    * Clears the same two fields as resetLoadState and leaves loaders unchanged.
    */
   public static void clearLoadCounters() {
      stage = 0;
      baseTotal = 0;
   }

   /**
    * Construction always fails: the thrown Error is not a RuntimeException, so it passes through
    * the handler unwrapped.
    */
   LoadProgressTracker() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mx.<init>(").append(')').toString());
      }
   }

   /**
    * Same effect as resetLoadState and clearLoadCounters.
    */
   public static void clearLoadFlags() {
      stage = 0;
      baseTotal = 0;
   }

   /**
    * Reads a widget id from the int stack slot at the adjusted intStackSize, resolves it through
    * DefinitionLookup, and passes the widget and state to AssetCache.queueCallback.
    */
   static final void invokeStackScript(ScriptState state, int dummy) {
      try {
         Widget widget = DefinitionLookup.lookup(state.intStack[(state.intStackSize -= -1158629699) * -117934955], (byte) 96);
         AssetCache.queueCallback(widget, state, 712078355);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mx.qf(").append(')').toString());
      }
   }

   /**
    * Writes the scaled GlobalState.globalValue into the int stack slot just below the adjusted
    * intStackSize.
    */
   static final void pushGlobalValue(ScriptState state, int dummy) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = GlobalState.globalValue * 1444928401;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mx.aru(").append(')').toString());
      }
   }

   /**
    * Leaves intStackSize unchanged and overwrites the top int with the scaled minTotal of the
    * entry that ScriptRegistry.loader loads for that same int.
    */
   static void pushObjectProperty(ScriptState state, int dummy) {
      try {
         state.intStack[-117934955 * state.intStackSize - 1] = ScriptRegistry.loader.load(state.intStack[state.intStackSize * -117934955 - 1], (short) 15703).minTotal * -1347900021;
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrapException(e, new StringBuilder().append("mx.h(").append(')').toString());
      }
   }

}
