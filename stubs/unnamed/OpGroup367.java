package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup367 {
   // Script op 367: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp367(ScriptState state, int guard) {
      throw new AbsentScriptOp(367);
   }
}
