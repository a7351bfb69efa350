package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup874 {
   // Script op 874: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp874(ScriptState state, int guard) {
      throw new AbsentScriptOp(874);
   }
}
