package unnamed;

/**
 * One decoded var: its key (read as key * 1459219943) and its value, an Integer, Long, String or
 * SerializableValue as ScriptVarCodec reads them.
 */
public class DecodedItem {
   // The varbit archive (id 22), which the loading stages open as MiscStore.miscArchive.
   static ArchiveStore varbitArchive;
   int key;
   Object value;

   DecodedItem(int id) {
      this.key = id * 1083758039;
   }

   DecodedItem(int id, Object value) {
      this(id);
      this.value = value;
   }

   // Script op 514: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp514(ScriptState state, byte guard) {
      throw new AbsentScriptOp(514);
   }

   // Script op 563: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp563(ScriptState state, int guard) {
      throw new AbsentScriptOp(563);
   }

   // Script op 629: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp629(ScriptState state, int guard) {
      throw new AbsentScriptOp(629);
   }

   // Script op 634: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp634(ScriptState state, int guard) {
      throw new AbsentScriptOp(634);
   }

   // Script op 650: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp650(ScriptState state, int guard) {
      throw new AbsentScriptOp(650);
   }
}
