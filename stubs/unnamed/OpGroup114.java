package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup114 {
   // Script op 114: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp114(ScriptState state, int guard) {
      throw new AbsentScriptOp(114);
   }

   // Script op 344: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp344(ScriptState state, int guard) {
      throw new AbsentScriptOp(344);
   }

   // Script op 408: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp408(ScriptState state, int guard) {
      throw new AbsentScriptOp(408);
   }
}
