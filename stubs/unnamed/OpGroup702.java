package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup702 {
   // Script op 702: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp702(ScriptState state, byte guard) {
      throw new AbsentScriptOp(702);
   }
}
