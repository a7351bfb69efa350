package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup331 {
   // Script op 331: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp331(ScriptState state, short guard) {
      throw new AbsentScriptOp(331);
   }

   // Script op 757: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp757(ScriptState state, int guard) {
      throw new AbsentScriptOp(757);
   }

   // Script op 790: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp790(ScriptState state, int guard) {
      throw new AbsentScriptOp(790);
   }
}
