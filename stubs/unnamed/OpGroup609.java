package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup609 {
   // Script op 609: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp609(ScriptState state, byte guard) {
      throw new AbsentScriptOp(609);
   }

   // Script op 846: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp846(ScriptState state, int guard) {
      throw new AbsentScriptOp(846);
   }
}
