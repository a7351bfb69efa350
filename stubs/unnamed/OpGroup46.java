package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup46 {
   // Script op 46: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp46(ScriptState state, int guard) {
      throw new AbsentScriptOp(46);
   }

   // Script op 765: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp765(ScriptState state, byte guard) {
      throw new AbsentScriptOp(765);
   }
}
