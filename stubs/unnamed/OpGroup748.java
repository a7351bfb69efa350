package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup748 {
   // Script op 748: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp748(ScriptState state, int guard) {
      throw new AbsentScriptOp(748);
   }

   // Script op 859: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp859(ScriptState state, byte guard) {
      throw new AbsentScriptOp(859);
   }

   // Script op 866: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp866(ScriptState state, byte guard) {
      throw new AbsentScriptOp(866);
   }
}
