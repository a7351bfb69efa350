package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup469 {
   // Script op 469: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp469(ScriptState state, byte guard) {
      throw new AbsentScriptOp(469);
   }

   // Script op 707: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp707(ScriptState state, byte guard) {
      throw new AbsentScriptOp(707);
   }
}
