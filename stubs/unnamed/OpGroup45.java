package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup45 {
   // Script op 45: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp45(ScriptState state, byte guard) {
      throw new AbsentScriptOp(45);
   }

   // Script op 1046: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1046(ScriptState state, int guard) {
      throw new AbsentScriptOp(1046);
   }
}
