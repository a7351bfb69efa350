package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup498 {
   // Script op 498: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp498(ScriptState state, int guard) {
      throw new AbsentScriptOp(498);
   }

   // Script op 830: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp830(ScriptState state, int guard) {
      throw new AbsentScriptOp(830);
   }

   // Script op 919: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp919(ScriptState state, byte guard) {
      throw new AbsentScriptOp(919);
   }
}
