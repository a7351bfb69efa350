package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup348 {
   // Script op 348: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp348(ScriptState state, int guard) {
      throw new AbsentScriptOp(348);
   }

   // Script op 349: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp349(ScriptState state, int guard) {
      throw new AbsentScriptOp(349);
   }

   // Script op 387: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp387(ScriptState state, int guard) {
      throw new AbsentScriptOp(387);
   }

   // Script op 1071: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1071(ScriptState state, int guard) {
      throw new AbsentScriptOp(1071);
   }
}
