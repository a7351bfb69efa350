package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class LoginRecord {
   // Script op 177: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp177(ScriptState state, byte guard) {
      throw new AbsentScriptOp(177);
   }

   // Script op 524: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp524(ScriptState state, int guard) {
      throw new AbsentScriptOp(524);
   }

   // Script op 998: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp998(ScriptState state, byte guard) {
      throw new AbsentScriptOp(998);
   }
}
