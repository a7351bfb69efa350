package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup508 {
   // Script op 508: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp508(ScriptState state, byte guard) {
      throw new AbsentScriptOp(508);
   }
}
