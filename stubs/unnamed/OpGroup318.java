package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup318 {
   // Script op 318: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp318(ScriptState state, byte guard) {
      throw new AbsentScriptOp(318);
   }

   // Script op 451: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp451(ScriptState state, int guard) {
      throw new AbsentScriptOp(451);
   }

   // Script op 708: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp708(ScriptState state, byte guard) {
      throw new AbsentScriptOp(708);
   }
}
