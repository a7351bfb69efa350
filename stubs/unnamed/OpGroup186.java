package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup186 {
   // Script op 186: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp186(ScriptState state, int guard) {
      throw new AbsentScriptOp(186);
   }

   // Script op 210: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp210(ScriptState state, int guard) {
      throw new AbsentScriptOp(210);
   }

   // Script op 844: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp844(ScriptState state, byte guard) {
      throw new AbsentScriptOp(844);
   }
}
