package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup639 {
   // Script op 639: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp639(ScriptState state, byte guard) {
      throw new AbsentScriptOp(639);
   }

   // Script op 678: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp678(ScriptState state, int guard) {
      throw new AbsentScriptOp(678);
   }
}
