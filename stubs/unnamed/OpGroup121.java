package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup121 {
   // Script op 121: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp121(ScriptState state, int guard) {
      throw new AbsentScriptOp(121);
   }

   // Script op 127: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp127(ScriptState state, byte guard) {
      throw new AbsentScriptOp(127);
   }

   // Script op 198: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp198(ScriptState state, int guard) {
      throw new AbsentScriptOp(198);
   }
}
