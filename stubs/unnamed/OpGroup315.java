package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup315 {
   // Script op 315: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp315(ScriptState state, int guard) {
      throw new AbsentScriptOp(315);
   }

   // Script op 745: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp745(ScriptState state, int guard) {
      throw new AbsentScriptOp(745);
   }
}
