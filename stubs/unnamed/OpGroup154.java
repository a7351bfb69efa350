package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup154 {
   // Script op 154: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp154(ScriptState state, int guard) {
      throw new AbsentScriptOp(154);
   }

   // Script op 243: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp243(ScriptState state, byte guard) {
      throw new AbsentScriptOp(243);
   }

   // Script op 714: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp714(ScriptState state, int guard) {
      throw new AbsentScriptOp(714);
   }
}
