package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup16 {
   // Script op 16: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp16(ScriptState state, int guard) {
      throw new AbsentScriptOp(16);
   }

   // Script op 130: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp130(ScriptState state, byte guard) {
      throw new AbsentScriptOp(130);
   }

   // Script op 868: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp868(ScriptState state, int guard) {
      throw new AbsentScriptOp(868);
   }

   // Script op 989: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp989(ScriptState state, int guard) {
      throw new AbsentScriptOp(989);
   }
}
