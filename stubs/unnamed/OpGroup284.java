package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup284 {
   // Script op 284: its handler's code is not in this part of the program (AbsentScriptOp).
   static void invokeHandler(ScriptState state, int guard) {
      throw new AbsentScriptOp(284);
   }
}
