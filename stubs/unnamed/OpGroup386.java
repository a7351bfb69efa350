package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup386 {
   // Script op 386: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp386(ScriptState state, byte guard) {
      throw new AbsentScriptOp(386);
   }

   // Script op 533: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp533(ScriptState state, int guard) {
      throw new AbsentScriptOp(533);
   }

   // Script op 1023: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1023(ScriptState state, int guard) {
      throw new AbsentScriptOp(1023);
   }
}
