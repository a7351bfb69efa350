package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup294 {
   // Script op 294: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp294(ScriptState state, int guard) {
      throw new AbsentScriptOp(294);
   }

   // Script op 471: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp471(ScriptState state, int guard) {
      throw new AbsentScriptOp(471);
   }
}
