package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup397 {
   // Script op 397: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp397(ScriptState state, int guard) {
      throw new AbsentScriptOp(397);
   }

   // Script op 558: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp558(ScriptState state, int guard) {
      throw new AbsentScriptOp(558);
   }

   // Script op 564: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp564(ScriptState state, int guard) {
      throw new AbsentScriptOp(564);
   }

   // Script op 603: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp603(ScriptState state, int guard) {
      throw new AbsentScriptOp(603);
   }

   // Script op 922: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp922(ScriptState state, byte guard) {
      throw new AbsentScriptOp(922);
   }
}
