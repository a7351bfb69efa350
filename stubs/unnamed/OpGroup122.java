package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup122 {
   // Script op 122: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp122(ScriptState state, int guard) {
      throw new AbsentScriptOp(122);
   }

   // Script op 477: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp477(ScriptState state, byte guard) {
      throw new AbsentScriptOp(477);
   }

   // Script op 493: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp493(ScriptState state, int guard) {
      throw new AbsentScriptOp(493);
   }

   // Script op 592: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp592(ScriptState state, int guard) {
      throw new AbsentScriptOp(592);
   }
}
