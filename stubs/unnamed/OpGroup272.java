package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup272 {
   // Script op 272: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp272(ScriptState state, int guard) {
      throw new AbsentScriptOp(272);
   }

   // Script op 291: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp291(ScriptState state, byte guard) {
      throw new AbsentScriptOp(291);
   }

   // Script op 372: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp372(ScriptState state, int guard) {
      throw new AbsentScriptOp(372);
   }

   // Script op 660: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp660(ScriptState state, byte guard) {
      throw new AbsentScriptOp(660);
   }
}
