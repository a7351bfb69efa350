package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup643 {
   // Script op 643: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp643(ScriptState state, int guard) {
      throw new AbsentScriptOp(643);
   }

   // Script op 814: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp814(ScriptState state, int guard) {
      throw new AbsentScriptOp(814);
   }

   // Script op 1080: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1080(ScriptState state, int guard) {
      throw new AbsentScriptOp(1080);
   }
}
