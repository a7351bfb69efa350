package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup694 {
   // Script op 694: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp694(ScriptState state, byte guard) {
      throw new AbsentScriptOp(694);
   }

   // Script op 1085: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1085(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1085);
   }
}
