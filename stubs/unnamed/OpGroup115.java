package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup115 {
   // Script op 115: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp115(ScriptState state, int guard) {
      throw new AbsentScriptOp(115);
   }

   // Script op 709: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp709(ScriptState state, int guard) {
      throw new AbsentScriptOp(709);
   }

   // Script op 776: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp776(ScriptState state, byte guard) {
      throw new AbsentScriptOp(776);
   }

   // Script op 1013: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1013(ScriptState state, int guard) {
      throw new AbsentScriptOp(1013);
   }

   // Script op 1044: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1044(ScriptState state, int guard) {
      throw new AbsentScriptOp(1044);
   }
}
