package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup165 {
   // Script op 165: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp165(ScriptState state, int guard) {
      throw new AbsentScriptOp(165);
   }

   // Script op 425: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp425(ScriptState state, int guard) {
      throw new AbsentScriptOp(425);
   }

   // Script op 581: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp581(ScriptState state, int guard) {
      throw new AbsentScriptOp(581);
   }

   // Script op 644: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp644(ScriptState state, byte guard) {
      throw new AbsentScriptOp(644);
   }
}
