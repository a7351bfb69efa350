package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup311 {
   // Script op 311: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp311(ScriptState state, int guard) {
      throw new AbsentScriptOp(311);
   }

   // Script op 431: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp431(ScriptState state, int guard) {
      throw new AbsentScriptOp(431);
   }

   // Script op 734: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp734(ScriptState state, byte guard) {
      throw new AbsentScriptOp(734);
   }
}
