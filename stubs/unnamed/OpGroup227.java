package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup227 {
   // Script op 227: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp227(ScriptState state, int guard) {
      throw new AbsentScriptOp(227);
   }

   // Script op 339: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp339(ScriptState state, byte guard) {
      throw new AbsentScriptOp(339);
   }

   // Script op 362: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp362(ScriptState state, int guard) {
      throw new AbsentScriptOp(362);
   }
}
