package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup0 {
   // Script op 0: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp0(ScriptState state, int guard) {
      throw new AbsentScriptOp(0);
   }

   // Script op 7: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp7(ScriptState state, int guard) {
      throw new AbsentScriptOp(7);
   }

   // Script op 565: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp565(ScriptState state, int guard) {
      throw new AbsentScriptOp(565);
   }
}
