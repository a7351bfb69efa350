package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup280 {
   // Script op 280: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp280(ScriptState state, int guard) {
      throw new AbsentScriptOp(280);
   }

   // Script op 716: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp716(ScriptState state, int guard) {
      throw new AbsentScriptOp(716);
   }

   // Script op 820: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp820(ScriptState state, byte guard) {
      throw new AbsentScriptOp(820);
   }
}
