package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup220 {
   // Script op 220: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp220(ScriptState state, byte guard) {
      throw new AbsentScriptOp(220);
   }

   // Script op 409: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp409(ScriptState state, int guard) {
      throw new AbsentScriptOp(409);
   }

   // Script op 1015: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1015(ScriptState state, int guard) {
      throw new AbsentScriptOp(1015);
   }
}
