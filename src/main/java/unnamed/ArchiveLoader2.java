/*
 * Decodes a numbered definition file into shared static tables in two resumable stages, and saves
 * and restores client view limits around a state the client enters and leaves. loadDefinitions and
 * loadDefinitionsSafe move loadState from FAST, where the file is parsed into requestQueue,
 * archives, groups and the tables held by IdConditionMatcher, EntryTypeTable and ScriptTable, to
 * MEDIUM, where they wait for every group, effect and record to report ready, and then to SLOW. A
 * call returns false while work remains, and the next call resumes from the stored stage, so
 * callers repeat it until it returns true. enterState saves the zoom and view limits and reset
 * puts them back, while leaveState unloads effects and sends an EXIT_STATE packet. The remaining
 * methods are script handlers that pop operands from a ScriptState's stacks and push results.
 */
package unnamed;

public class ArchiveLoader2 {
   /**
    * Numerator of the zoom ratio used by enterState; readTimings sets it through opcode 0 and
    * reset clears it.
    */
   static int scaleNumerator;
   static TileMap[] archives;
   static short savedUy;
   /**
    * Gets one ArchiveLoader for each entry parsed in the first load stage; only reset empties it.
    */
   public static CircularList requestQueue = new CircularList();
   public static NodeTable buffer = new NodeTable(32);
   static int loadedVersion = -1034544999;
   static int scaleDenominator = 0;
   /**
    * True from enterState until reset, so reset restores view limits only when enterState has
    * saved them.
    */
   static boolean hasSavedState = false;
   public static ArchiveGroup[] groups;
   static short savedUw;
   /**
    * Renderer time captured by enterState; leaveState passes it back to the scene renderer unless
    * it reads as -1.
    */
   static int startTime = 927501077;
   static int currentId = -167483255;
   /**
    * Load stage: null means no load has started, FAST means the file still has to be parsed,
    * MEDIUM means it is parsed and waiting on its parts, SLOW means the load is finished.
    */
   static RenderBenchmark loadState;
   public static final IntAccessor emptyCache = new VarpResolver();

   /**
    * Opcode 0 is followed by two shorts, the denominator and then the numerator. Any other opcode
    * reads nothing more, so the next byte is taken as the next opcode.
    */
   static void readTimings(ByteBuffer2 stream) {
      // opcode 255 ends the block
      while(true) {
         switch(stream.readUnsignedByte((byte)42)) {
            case 0:
               scaleDenominator = stream.readShort((byte)-31) * 1258917133;
               scaleNumerator = stream.readShort((byte)-14) * -235571895;
               break;
            case 255:
               return;
         }
      }
   }

   /**
    * One call can run both stages when the file and all of its parts are already available.
    */
   public static boolean loadDefinitions(int id) {
      // A different id, or no stage at all, restarts the load: the connection manager is reset,
      // the stage returns to FAST and the id is stored, so later calls with the same id resume
      // instead of restarting.
      if(id != -102075833 * currentId || null == loadState) {
         ConnectionManager.reset((byte)-29);
         loadState = RenderBenchmark.FAST;
         currentId = id * 167483255;
      }

      int recordIndex;
      // first stage decodes the archive, second waits until every part is loaded
      if(RenderBenchmark.FAST == loadState) {
         // Null means the file is not available yet; the stage stays FAST, so the next call asks
         // for it again.
         byte[] data = GameStateManager.sharedState.getFile(id, 1643305836);
         if(null == data) {
            return false;
         }

         ByteBuffer2 stream = new ByteBuffer2(data);
         ArchiveHelper.readHeader(stream, (byte)-115);
         // The loader count is a single unsigned byte, so there are at most 255 entries.
         int count = stream.readUnsignedByte((byte)24);

         int n;
         for(n = 0; n < count; ++n) {
            requestQueue.linkLastPlain(new ArchiveLoader(stream));
         }

         // Each section is a length followed by that many records. The sections must be read in
         // this order because each reader starts where the previous one stopped.
         n = stream.readLength(-382839012);
         archives = new TileMap[n];

         for(int i = 0; i < n; ++i) {
            archives[i] = new TileMap(stream);
         }

         n = stream.readLength(370258247);
         ArchiveLoader2.groups = new ArchiveGroup[n];

         for(int i = 0; i < n; ++i) {
            ArchiveLoader2.groups[i] = new ArchiveGroup(stream, i);
         }

         n = stream.readLength(1795547816);
         IdConditionMatcher.entryCache = new EntryRecord[n];

         for(int i = 0; i < n; ++i) {
            IdConditionMatcher.entryCache[i] = new EntryRecord(stream);
         }

         n = stream.readLength(130986008);
         EntryTypeTable.types = new EntryType[n];

         for(int i = 0; i < n; ++i) {
            EntryTypeTable.types[i] = new EntryType(stream);
         }

         n = stream.readLength(-870027480);
         ScriptTable.effects = new BaseEffect[n];

         for(int i = 0; i < n; ++i) {
            ScriptTable.effects[i] = ScriptReader.readEffect(stream, (byte)121);
         }

         // Once the stage is MEDIUM, later calls never parse the file again while they wait on
         // parts.
         loadState = RenderBenchmark.MEDIUM;
      }

      if(loadState == RenderBenchmark.MEDIUM) {
         // The checks never break early, so every group, effect and record gets its readiness call
         // on each poll.
         int loaded = 1;
         ArchiveGroup[] groupArray = ArchiveLoader2.groups;

         int index;
         for(index = 0; index < groupArray.length; ++index) {
            if(!groupArray[index].isLoaded(1339295707)) {
               loaded = 0;
            }
         }

         BaseEffect[] effects = ScriptTable.effects;

         for(index = 0; index < effects.length; ++index) {
            if(!effects[index].isReady((byte)14)) {
               loaded = 0;
            }
         }

         EntryRecord[] records = IdConditionMatcher.entryCache;

         for(recordIndex = 0; recordIndex < records.length; ++recordIndex) {
            if(!records[recordIndex].isLoaded(2033567995)) {
               loaded = 0;
            }
         }

         if(loaded == 0) {
            return false;
         }

         loadState = RenderBenchmark.SLOW;
      }

      // Also reached directly when the stage is already SLOW, in which case nothing is checked
      // again.
      return true;
   }

   /**
    * Takes the same steps as loadDefinitions with different guard values and shares the same
    * static state, so a load begun by either method continues in the other.
    */
   public static boolean loadDefinitionsSafe(int id) {
      if(id != -102075833 * currentId || null == loadState) {
         ConnectionManager.reset((byte)-12);
         loadState = RenderBenchmark.FAST;
         currentId = id * 167483255;
      }

      int recordIndex;
      if(RenderBenchmark.FAST == loadState) {
         byte[] data = GameStateManager.sharedState.getFile(id, 69188566);
         if(null == data) {
            return false;
         }

         ByteBuffer2 stream = new ByteBuffer2(data);
         ArchiveHelper.readHeader(stream, (byte)-60);
         int count = stream.readUnsignedByte((byte)-11);

         int n;
         for(n = 0; n < count; ++n) {
            requestQueue.linkLastPlain(new ArchiveLoader(stream));
         }

         n = stream.readLength(251287223);
         archives = new TileMap[n];

         for(int i = 0; i < n; ++i) {
            archives[i] = new TileMap(stream);
         }

         n = stream.readLength(1638418398);
         ArchiveLoader2.groups = new ArchiveGroup[n];

         for(int i = 0; i < n; ++i) {
            ArchiveLoader2.groups[i] = new ArchiveGroup(stream, i);
         }

         n = stream.readLength(1226895880);
         IdConditionMatcher.entryCache = new EntryRecord[n];

         for(int i = 0; i < n; ++i) {
            IdConditionMatcher.entryCache[i] = new EntryRecord(stream);
         }

         n = stream.readLength(-418941471);
         EntryTypeTable.types = new EntryType[n];

         for(int i = 0; i < n; ++i) {
            EntryTypeTable.types[i] = new EntryType(stream);
         }

         n = stream.readLength(621627775);
         ScriptTable.effects = new BaseEffect[n];

         for(int i = 0; i < n; ++i) {
            ScriptTable.effects[i] = ScriptReader.readEffect(stream, (byte)63);
         }

         loadState = RenderBenchmark.MEDIUM;
      }

      if(loadState == RenderBenchmark.MEDIUM) {
         int loaded = 1;
         ArchiveGroup[] groupArray = ArchiveLoader2.groups;

         int index;
         for(index = 0; index < groupArray.length; ++index) {
            if(!groupArray[index].isLoaded(1072279525)) {
               loaded = 0;
            }
         }

         BaseEffect[] effects = ScriptTable.effects;

         for(index = 0; index < effects.length; ++index) {
            if(!effects[index].isReady((byte)12)) {
               loaded = 0;
            }
         }

         EntryRecord[] records = IdConditionMatcher.entryCache;

         for(recordIndex = 0; recordIndex < records.length; ++recordIndex) {
            if(!records[recordIndex].isLoaded(2033567995)) {
               loaded = 0;
            }
         }

         if(loaded == 0) {
            return false;
         }

         loadState = RenderBenchmark.SLOW;
      }

      return true;
   }

   /**
    * The Error thrown is not a RuntimeException, so the handler never catches it and constructing
    * an instance always fails.
    */
   ArchiveLoader2() throws Throwable {
      try {
         throw new Error();
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dd.<init>(" + ')');
      }
   }

   /**
    * Drops all parsed tables and queued loaders and returns every counter to its starting value.
    * With loadState null, the next loadDefinitions call starts again from the file.
    */
   public static void reset() {
      buffer.clear((byte)98);
      requestQueue.clear(-2073250163);
      archives = null;
      ArchiveLoader2.groups = null;
      IdConditionMatcher.entryCache = null;
      EntryTypeTable.types = null;
      ScriptTable.effects = null;
      loadedVersion = -1034544999;
      scaleDenominator = 0;
      scaleNumerator = 0;
      loadState = null;
      currentId = -167483255;
      startTime = 927501077;
      // restore the view limits saved by enterState
      if(hasSavedState) {
         // savedUy holds the minimum zoom height and savedUw the maximum view width that
         // enterState captured.
         client.minZoomHeight = savedUy;
         client.maxZoomHeight = WidgetHandler.savedMaxZoomHeight;
         client.minViewHeight = ViewState.savedMinViewHeight;
         client.maxViewWidth = savedUw;
         hasSavedState = false;
      }

   }

   public static void enterState() {
      savedUy = client.minZoomHeight;
      WidgetHandler.savedMaxZoomHeight = client.maxZoomHeight;
      ViewState.savedMinViewHeight = client.minViewHeight;
      savedUw = client.maxViewWidth;
      hasSavedState = true;
      startTime = PlayerMode.sceneRenderer.elapsedTime(1754191272) * -927501077;
      // Both scale values must be nonzero, which also keeps the division below from dividing by
      // zero.
      if(0 != 70618361 * scaleNumerator && -1741354555 * scaleDenominator != 0) {
         client.minViewHeight = 334;
         client.maxViewWidth = 334;
         // The minimum and maximum zoom heights are set to the same value, so the zoom is held at
         // the ratio of the two timing values.
         client.maxZoomHeight = client.minZoomHeight = (short)(1796862464 * scaleNumerator / (scaleDenominator * -1741354555));
      }

   }

   /**
    * Does nothing while client.gamePhase reads as 3 or 4. When retain is false, it first unloads
    * every effect and restores the renderer from startTime. In either case it then resets the
    * phase and edge mode, draws MODE_28 for a positive current id, resets the connection and sends
    * the exit packet.
    */
   public static void leaveState(boolean retain) {
      if(4 != 990760269 * client.gamePhase && 990760269 * client.gamePhase != 3) {
         if(!retain) {
            if(null != ScriptTable.effects) {
               BaseEffect[] effects = ScriptTable.effects;

               for(int i = 0; i < effects.length; ++i) {
                  effects[i].unload(835728201);
               }
            }

            if(startTime * 815633347 != -1) {
               PlayerMode.sceneRenderer.setValues(815633347 * startTime, 255, (byte)-26);
            }
         }

         client.gamePhase = -359084524;
         CalendarSync.active = null;
         client.edgeMode = false;
         if(-102075833 * currentId > 0) {
            IdEnum.drawWithParams(ClientMode.MODE_28, currentId * -102075833, -1, 216064281);
         }

         ConnectionManager.reset((byte)-106);
         Packet packet = IndexMatcher.createBuffer(PacketType.EXIT_STATE, client.netStream.cipher, (short)255);
         // One byte tells the server whether the state was kept: 1 for retain and 0 otherwise.
         packet.buffer.write(retain?1:0, -320455556);
         client.netStream.send(packet, (byte)17);
      }
   }

   /**
    * Pops a string from the object stack, resolves it to an int through the frame's resolver and
    * pushes that int.
    */
   static final void pushStringValue(ScriptState frame, int guard) {
      try {
         frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = frame.resolver.resolve((String)frame.objectStack[(frame.objectStackSize -= -1049632545) * -611591393], -1350997522);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dd.zm(" + ')');
      }
   }

   /**
    * Pops two ints and tests them with Predicates.test, then pushes 1 when the test holds and 0
    * when it does not.
    */
   static final void pushCompareResult(ScriptState frame, int guard) {
      try {
         frame.intStackSize -= 1977707898;
         int first = frame.intStack[-117934955 * frame.intStackSize];
         int second = frame.intStack[1 + frame.intStackSize * -117934955];
         int[] stack = frame.intStack;
         int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
         boolean matches = Predicates.test(first, second, (byte)-98);
         int value;
         if(matches) {
            if(guard != -259491677) {
               return;
            }

            value = 1;
         } else {
            value = 0;
         }

         int result = value;
         stack[slot] = result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dd.ahc(" + ')');
      }
   }

   /**
    * Pops one int and uses it twice: whole as the lookup key, and its upper 16 bits as the render
    * table index. For example, 327683 (5 << 16 | 3) selects renderTables[5].
    */
   static final void dispatchValue(ScriptState frame, byte guard) {
      try {
         int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
         NetworkTask.dispatch(DefinitionLookup.lookup(value, (byte)78), LruCache2.renderTables[value >> 16], frame, 847217905);
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dd.dy(" + ')');
      }
   }

   /**
    * Pushes 1 when maxMemory reads below 512. Otherwise it pushes 1 if focusChanged or
    * focusPending is set, and 0 if neither is.
    */
   static final void pushClientFlagState(ScriptState frame, int guard) {
      try {
         int[] stack = frame.intStack;
         int slot = (frame.intStackSize -= 1158629699) * -117934955 - 1;
         int value;
         if(1251972583 * SpotStore.systemInfo.maxMemory >= 512) {
            if(guard == 1619546683) {
               throw new IllegalStateException();
            }

            if(!client.focusChanged && !client.focusPending) {
               value = 0;
            } else {
               value = 1;
            }
         } else {
            value = 1;
         }

         int result = value;
         stack[slot] = result;
      } catch (RuntimeException e) {
         throw ErrorWrapper.wrapException(e, "dd.aoc(" + ')');
      }
   }
}
