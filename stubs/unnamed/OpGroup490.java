package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup490 {
   // Script op 490: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp490(ScriptState state, int guard) {
      throw new AbsentScriptOp(490);
   }

   // Script op 1124: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1124(ScriptState state, int guard) {
      throw new AbsentScriptOp(1124);
   }
}
