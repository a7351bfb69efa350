package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class EntryRecord {
   // Script op 73: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp73(ScriptState state, byte guard) {
      throw new AbsentScriptOp(73);
   }

   // Script op 150: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp150(ScriptState state, int guard) {
      throw new AbsentScriptOp(150);
   }

   // Script op 693: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp693(ScriptState state, int guard) {
      throw new AbsentScriptOp(693);
   }
}
