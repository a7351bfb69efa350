package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup166 {
   // Script op 166: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp166(ScriptState state, byte guard) {
      throw new AbsentScriptOp(166);
   }

   // Script op 617: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp617(ScriptState state, byte guard) {
      throw new AbsentScriptOp(617);
   }
}
