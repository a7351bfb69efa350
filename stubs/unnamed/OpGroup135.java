package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup135 {
   // Script op 135: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp135(ScriptState state, int guard) {
      throw new AbsentScriptOp(135);
   }

   // Script op 405: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp405(ScriptState state, int guard) {
      throw new AbsentScriptOp(405);
   }
}
