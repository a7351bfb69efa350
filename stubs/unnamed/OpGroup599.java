package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup599 {
   // Script op 599: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp599(ScriptState state, int guard) {
      throw new AbsentScriptOp(599);
   }

   // Script op 871: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp871(ScriptState state, byte guard) {
      throw new AbsentScriptOp(871);
   }
}
