package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup698 {
   // Script op 698: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp698(ScriptState state, int guard) {
      throw new AbsentScriptOp(698);
   }
}
