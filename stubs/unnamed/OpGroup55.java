package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup55 {
   // Script op 55: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp55(ScriptState state, byte guard) {
      throw new AbsentScriptOp(55);
   }
}
