package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup569 {
   // Script op 569: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp569(ScriptState state, int guard) {
      throw new AbsentScriptOp(569);
   }

   // Script op 970: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp970(ScriptState state, int guard) {
      throw new AbsentScriptOp(970);
   }

   // Script op 1086: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1086(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1086);
   }
}
