package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup620 {
   // Script op 620: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp620(ScriptState state, int guard) {
      throw new AbsentScriptOp(620);
   }

   // Script op 818: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp818(ScriptState state, short guard) {
      throw new AbsentScriptOp(818);
   }

   // Script op 1033: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1033(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1033);
   }
}
