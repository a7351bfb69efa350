package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup100 {
   // Script op 100: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp100(ScriptState state, int guard) {
      throw new AbsentScriptOp(100);
   }

   // Script op 925: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp925(ScriptState state, int guard) {
      throw new AbsentScriptOp(925);
   }
}
