package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup552 {
   // Script op 552: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp552(ScriptState state, byte guard) {
      throw new AbsentScriptOp(552);
   }

   // Script op 610: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp610(ScriptState state, byte guard) {
      throw new AbsentScriptOp(610);
   }

   // Script op 979: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp979(ScriptState state, int guard) {
      throw new AbsentScriptOp(979);
   }
}
