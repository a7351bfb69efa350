package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup420 {
   // Script op 420: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp420(ScriptState state, int guard) {
      throw new AbsentScriptOp(420);
   }

   // Script op 619: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp619(ScriptState state, int guard) {
      throw new AbsentScriptOp(619);
   }
}
