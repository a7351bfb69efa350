package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup388 {
   // Script op 388: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp388(ScriptState state, int guard) {
      throw new AbsentScriptOp(388);
   }

   // Script op 681: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp681(ScriptState state, int guard) {
      throw new AbsentScriptOp(681);
   }
}
