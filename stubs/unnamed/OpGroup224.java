package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup224 {
   // Script op 224: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp224(ScriptState state, int guard) {
      throw new AbsentScriptOp(224);
   }

   // Script op 943: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp943(ScriptState state, int guard) {
      throw new AbsentScriptOp(943);
   }
}
