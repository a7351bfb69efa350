package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup74 {
   // Script op 74: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp74(ScriptState state, int guard) {
      throw new AbsentScriptOp(74);
   }

   // Script op 81: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp81(ScriptState state, int guard) {
      throw new AbsentScriptOp(81);
   }

   // Script op 137: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp137(ScriptState state, int guard) {
      throw new AbsentScriptOp(137);
   }
}
