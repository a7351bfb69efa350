package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class WidgetSlot {
   // Script op 238: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp238(ScriptState state, int guard) {
      throw new AbsentScriptOp(238);
   }

   // Script op 450: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp450(ScriptState state, int guard) {
      throw new AbsentScriptOp(450);
   }

   // Script op 903: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp903(ScriptState state, int guard) {
      throw new AbsentScriptOp(903);
   }
}
