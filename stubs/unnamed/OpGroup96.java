package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup96 {
   // Script op 96: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp96(ScriptState state, int guard) {
      throw new AbsentScriptOp(96);
   }

   // Script op 797: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp797(ScriptState state, int guard) {
      throw new AbsentScriptOp(797);
   }

   // Script op 910: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp910(ScriptState state, int guard) {
      throw new AbsentScriptOp(910);
   }
}
