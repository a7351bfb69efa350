package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup233 {
   // Script op 233: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp233(ScriptState state, byte guard) {
      throw new AbsentScriptOp(233);
   }

   // Script op 415: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp415(ScriptState state, int guard) {
      throw new AbsentScriptOp(415);
   }
}
