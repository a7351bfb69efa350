package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup84 {
   // Script op 84: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp84(ScriptState state, byte guard) {
      throw new AbsentScriptOp(84);
   }
}
