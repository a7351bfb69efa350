package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup467 {
   // Script op 467: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp467(ScriptState state, int guard) {
      throw new AbsentScriptOp(467);
   }

   // Script op 877: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp877(ScriptState state, short guard) {
      throw new AbsentScriptOp(877);
   }
}
