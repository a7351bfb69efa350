package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup306 {
   // Script op 306: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp306(ScriptState state, short guard) {
      throw new AbsentScriptOp(306);
   }

   // Script op 380: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp380(ScriptState state, int guard) {
      throw new AbsentScriptOp(380);
   }

   // Script op 941: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp941(ScriptState state, int guard) {
      throw new AbsentScriptOp(941);
   }
}
