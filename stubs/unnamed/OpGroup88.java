package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup88 {
   // Script op 88: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp88(ScriptState state, int guard) {
      throw new AbsentScriptOp(88);
   }

   // Script op 1030: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1030(ScriptState state, int guard) {
      throw new AbsentScriptOp(1030);
   }
}
