package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup63 {
   // Script op 63: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp63(ScriptState state, int guard) {
      throw new AbsentScriptOp(63);
   }

   // Script op 436: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp436(ScriptState state, int guard) {
      throw new AbsentScriptOp(436);
   }

   // Script op 461: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp461(ScriptState state, int guard) {
      throw new AbsentScriptOp(461);
   }

   // Script op 673: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp673(ScriptState state, int guard) {
      throw new AbsentScriptOp(673);
   }

   // Script op 744: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp744(ScriptState state, byte guard) {
      throw new AbsentScriptOp(744);
   }
}
