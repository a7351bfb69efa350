package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup38 {
   // Script op 38: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp38(ScriptState state, byte guard) {
      throw new AbsentScriptOp(38);
   }

   // Script op 916: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp916(ScriptState state, short guard) {
      throw new AbsentScriptOp(916);
   }

   // Script op 1012: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1012(ScriptState state, int guard) {
      throw new AbsentScriptOp(1012);
   }
}
