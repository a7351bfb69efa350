package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup652 {
   // Script op 652: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp652(ScriptState state, byte guard) {
      throw new AbsentScriptOp(652);
   }

   // Script op 792: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp792(ScriptState state, int guard) {
      throw new AbsentScriptOp(792);
   }

   // Script op 1007: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1007(ScriptState state, int guard) {
      throw new AbsentScriptOp(1007);
   }
}
