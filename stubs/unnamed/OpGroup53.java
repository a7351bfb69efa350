package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup53 {
   // Script op 53: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp53(ScriptState state, int guard) {
      throw new AbsentScriptOp(53);
   }

   // Script op 588: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp588(ScriptState state, byte guard) {
      throw new AbsentScriptOp(588);
   }
}
