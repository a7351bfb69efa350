package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup79 {
   // Script op 79: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp79(ScriptState state, int guard) {
      throw new AbsentScriptOp(79);
   }

   // Script op 338: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp338(ScriptState state, int guard) {
      throw new AbsentScriptOp(338);
   }

   // Script op 726: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp726(ScriptState state, byte guard) {
      throw new AbsentScriptOp(726);
   }

   // Script op 1128: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1128(ScriptState state, int guard) {
      throw new AbsentScriptOp(1128);
   }
}
