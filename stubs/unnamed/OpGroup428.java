package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup428 {
   // Script op 428: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp428(ScriptState state, int guard) {
      throw new AbsentScriptOp(428);
   }

   // Script op 453: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp453(ScriptState state, int guard) {
      throw new AbsentScriptOp(453);
   }
}
