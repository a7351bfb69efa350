package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup147 {
   // Script op 147: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp147(ScriptState state, int guard) {
      throw new AbsentScriptOp(147);
   }
}
