package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup15 {
   // Script op 15: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp15(ScriptState state, int guard) {
      throw new AbsentScriptOp(15);
   }

   // Script op 855: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp855(ScriptState state, int guard) {
      throw new AbsentScriptOp(855);
   }
}
