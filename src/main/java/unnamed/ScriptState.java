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
   // The fields below are each reached from one handler only, and typed as its use implies.
   // The frame op 646 hands on and op 953 pushes the return value of (ScriptFrame.returnValue).
   ScriptFrame frame;
   // The frame whose result op 350's handler (ConfigLoader.pushOperand) pushes.
   ScriptFrame currentFrame;
   // The component definition whose value WidgetList.pushOwnerValue pushes.
   ComponentDef owner;
   // The table whose entries' values XpTable.pushStatValue pushes (ObjectTable.entries).
   ObjectTable source;
   // What ScriptNode.pushEqualsResult compares the camera yaw with, by id.
   IdProvider target;
   // The component whose progress bar TimingSource.pushStringResult reads.
   Widget component;
   // Resolves the string ArchiveLoader2.pushStringValue pops to an int.
   TextLabelResolver resolver;
   // The table ScriptCommand.copyArrayElement reads by position.
   IntIndex lookups;
   // The script whose array ScriptCommand.mapArrayElement indexes.
   ScriptDataReader arrayFactory;
   // The list entry whose height ScriptOpcode.copyStackField pushes.
   ScriptOps8 scriptOps;
   // The selection ScriptOpcode.pushSelection last saw, and its encoding under
   // AttributeKeys.SELECTION.
   Object selection;
   java.util.Map attributes = new java.util.HashMap();
   // The selected object IntIndex's handler saves while something is selected.
   Object selectedObject;
   // The session InputHandler's handler saves.
   Session sessionRef;
   // The runner EntityDefinition2.runCallbackFromStack hands the popped callback id to.
   ScriptRunner callbackTarget;

   // Script op 900: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp900(ScriptState state, int guard) {
      throw new AbsentScriptOp(900);
   }
}
