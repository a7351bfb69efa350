package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup530 {
   // Script op 530: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp530(ScriptState state, int guard) {
      throw new AbsentScriptOp(530);
   }

   // Script op 542: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp542(ScriptState state, int guard) {
      throw new AbsentScriptOp(542);
   }
}
