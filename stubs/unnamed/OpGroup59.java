package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup59 {
   // Script op 59: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp59(ScriptState state, int guard) {
      throw new AbsentScriptOp(59);
   }

   // Script op 251: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp251(ScriptState state, byte guard) {
      throw new AbsentScriptOp(251);
   }
}
