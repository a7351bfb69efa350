package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup171 {
   // Script op 171: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp171(ScriptState state, byte guard) {
      throw new AbsentScriptOp(171);
   }

   // Script op 862: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp862(ScriptState state, byte guard) {
      throw new AbsentScriptOp(862);
   }
}
