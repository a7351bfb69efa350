package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup516 {
   // Script op 516: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp516(ScriptState state, int guard) {
      throw new AbsentScriptOp(516);
   }

   // Script op 724: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp724(ScriptState state, byte guard) {
      throw new AbsentScriptOp(724);
   }
}
