package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup77 {
   // Script op 77: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp77(ScriptState state, short guard) {
      throw new AbsentScriptOp(77);
   }

   // Script op 204: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp204(ScriptState state, int guard) {
      throw new AbsentScriptOp(204);
   }

   // Script op 225: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp225(ScriptState state, byte guard) {
      throw new AbsentScriptOp(225);
   }

   // Script op 541: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp541(ScriptState state, byte guard) {
      throw new AbsentScriptOp(541);
   }

   // Script op 1000: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1000(ScriptState state, short guard) {
      throw new AbsentScriptOp(1000);
   }

   // Script op 1003: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1003(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1003);
   }
}
