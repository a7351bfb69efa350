package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup208 {
   // Script op 208: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp208(ScriptState state, int guard) {
      throw new AbsentScriptOp(208);
   }

   // Script op 813: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp813(ScriptState state, int guard) {
      throw new AbsentScriptOp(813);
   }
}
