package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup378 {
   // Script op 378: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp378(ScriptState state, int guard) {
      throw new AbsentScriptOp(378);
   }

   // Script op 703: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp703(ScriptState state, byte guard) {
      throw new AbsentScriptOp(703);
   }

   // Script op 1026: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1026(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1026);
   }
}
