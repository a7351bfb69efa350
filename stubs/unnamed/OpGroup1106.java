package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup1106 {
   // Script op 1106: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1106(ScriptState state, int guard) {
      throw new AbsentScriptOp(1106);
   }
}
