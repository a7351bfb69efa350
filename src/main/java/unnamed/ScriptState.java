package unnamed;

/**
 * The state of one running client script: its int, object and long stacks, the locals and
 * program counter of the running script, the saved frames of its callers, and the two component
 * frames that component operations act on (secondaryFrame while secondary is set). States are
 * pooled by ItemRecord.pushFrame and reused between runs.
 *
 * Every stack pointer and counter is stored encoded. intStackSize reads as
 * intStackSize * -117934955 and a push is intStackSize -= 1158629699; objectStackSize reads as
 * objectStackSize * -611591393 and a push is objectStackSize -= 1049632545; longStackSize reads
 * as longStackSize * -2099462893 and a push is longStackSize -= 1775987429; pc reads as
 * pc * 1798300503 and one step forward adds -432818073; frameDepth reads as
 * frameDepth * 1977405327 and one frame more adds 319647599.
 */
public class ScriptState {
   int[] intStack = new int[1000];
   int intStackSize;
   // Strings and other objects share one stack.
   Object[] objectStack = new Object[1000];
   int objectStackSize;
   long[] longStack = new long[1000];
   int longStackSize;
   ScriptDataReader script;
   OpcodeTable2[] opcodes;
   int[] intOperands;
   int pc = 432818073;
   int[] intLocals;
   Object[] objectLocals;
   long[] longLocals;
   SavedFrame[] frames = new SavedFrame[50];
   int frameDepth;
   // Arrays the script declared, by slot, with the length given at declaration.
   int[][] intArrays = new int[5][5000];
   int[] arrayLengths = new int[5];
   // The var handlers that scoped loads and stores reach: operand 0 selects globalMap, any
   // other localMap. Both are keyed by the param key's key.
   java.util.Map globalMap = new java.util.HashMap();
   java.util.Map localMap = new java.util.HashMap();
   boolean secondary;
   ScriptFrame primaryFrame = new ScriptFrame();
   ScriptFrame secondaryFrame = new ScriptFrame();
   // How deeply this run is nested in queued callbacks; read as depth * -1627466183.
   int depth;
   // The entity the script runs for (an npc, or the object attached by LevelSetting.dispatch).
   Object activeObject;
   // The chooser a script opened, polled by UiScriptOps until it completes.
   FileChooser fileChooser;
   // The event the script sends (IndexTable.sendScriptEvent and the sends beside it): its type id,
   // the table entry that encodes it, and its values.
   DefinitionLoader pendingEvent;
   // The param table the running script reads its counters from: its size, freeCursor and
   // freeIndex are pushed under the table's own constants.
   ParamTable context;
   // The index whose entries pushSoundRate reads: it pushes the id of the entry at the popped
   // position, under FrameSlot's constants for id.
   ArchiveIndex archiveIndex;
   // The runner whose interface, widgets, AnimatedValue's component ops reach children of.
   ScriptRunner runner;
   // Which of a var's readings the script works with (ValueMode.PRIMARY or ALTERNATE); applySetting
   // passes whether it is ALTERNATE.
   ValueMode mode;
   // The number of arguments of the callback the run was started for (DefaultsHolder), as the
   // callback carries it: set as callback.argCount * -996012571.
   int argCount;

   // Script op 900: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp900(ScriptState state, int guard) {
      throw new AbsentScriptOp(900);
   }
}
