package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup39 {
   // Script op 39: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp39(ScriptState state, byte guard) {
      throw new AbsentScriptOp(39);
   }

   // Script op 57: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp57(ScriptState state, int guard) {
      throw new AbsentScriptOp(57);
   }

   // Script op 864: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp864(ScriptState state, byte guard) {
      throw new AbsentScriptOp(864);
   }

   // Script op 1101: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1101(ScriptState state, int guard) {
      throw new AbsentScriptOp(1101);
   }

   // Script op 1104: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1104(ScriptState state, int guard) {
      throw new AbsentScriptOp(1104);
   }
}
