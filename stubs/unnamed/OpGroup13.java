package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup13 {
   // Script op 13: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp13(ScriptState state, short guard) {
      throw new AbsentScriptOp(13);
   }

   // Script op 296: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp296(ScriptState state, byte guard) {
      throw new AbsentScriptOp(296);
   }

   // Script op 994: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp994(ScriptState state, int guard) {
      throw new AbsentScriptOp(994);
   }

   // Script op 1097: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1097(ScriptState state, int guard) {
      throw new AbsentScriptOp(1097);
   }
}
