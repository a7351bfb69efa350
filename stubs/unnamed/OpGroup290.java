package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup290 {
   // Script op 290: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp290(ScriptState state, int guard) {
      throw new AbsentScriptOp(290);
   }

   // Script op 528: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp528(ScriptState state, int guard) {
      throw new AbsentScriptOp(528);
   }

   // Script op 1011: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1011(ScriptState state, short guard) {
      throw new AbsentScriptOp(1011);
   }
}
