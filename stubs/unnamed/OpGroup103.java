package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup103 {
   // Script op 103: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp103(ScriptState state, int guard) {
      throw new AbsentScriptOp(103);
   }

   // Script op 249: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp249(ScriptState state, byte guard) {
      throw new AbsentScriptOp(249);
   }

   // Script op 441: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp441(ScriptState state, int guard) {
      throw new AbsentScriptOp(441);
   }
}
