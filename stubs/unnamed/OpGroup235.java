package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup235 {
   // Script op 235: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp235(ScriptState state, short guard) {
      throw new AbsentScriptOp(235);
   }

   // Script op 259: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp259(ScriptState state, byte guard) {
      throw new AbsentScriptOp(259);
   }
}
