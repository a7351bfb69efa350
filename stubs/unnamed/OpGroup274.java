package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup274 {
   // Script op 274: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp274(ScriptState state, int guard) {
      throw new AbsentScriptOp(274);
   }

   // Script op 288: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp288(ScriptState state, int guard) {
      throw new AbsentScriptOp(288);
   }
}
