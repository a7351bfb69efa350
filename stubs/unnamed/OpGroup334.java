package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup334 {
   // Script op 334: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp334(ScriptState state, byte guard) {
      throw new AbsentScriptOp(334);
   }

   // Script op 674: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp674(ScriptState state, int guard) {
      throw new AbsentScriptOp(674);
   }
}
