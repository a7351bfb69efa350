package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup51 {
   // Script op 51: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp51(ScriptState state, int guard) {
      throw new AbsentScriptOp(51);
   }

   // Script op 810: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp810(ScriptState state, int guard) {
      throw new AbsentScriptOp(810);
   }
}
