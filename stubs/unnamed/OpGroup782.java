package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup782 {
   // Script op 782: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp782(ScriptState state, int guard) {
      throw new AbsentScriptOp(782);
   }

   // Script op 821: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp821(ScriptState state, int guard) {
      throw new AbsentScriptOp(821);
   }
}
