package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup445 {
   // Script op 445: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp445(ScriptState state, int guard) {
      throw new AbsentScriptOp(445);
   }
}
