package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup242 {
   // Script op 242: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp242(ScriptState state, int guard) {
      throw new AbsentScriptOp(242);
   }

   // Script op 468: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp468(ScriptState state, int guard) {
      throw new AbsentScriptOp(468);
   }

   // Script op 729: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp729(ScriptState state, int guard) {
      throw new AbsentScriptOp(729);
   }

   // Script op 849: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp849(ScriptState state, int guard) {
      throw new AbsentScriptOp(849);
   }

   // Script op 964: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp964(ScriptState state, byte guard) {
      throw new AbsentScriptOp(964);
   }
}
