package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup525 {
   // Script op 525: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp525(ScriptState state, int guard) {
      throw new AbsentScriptOp(525);
   }

   // Script op 665: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp665(ScriptState state, int guard) {
      throw new AbsentScriptOp(665);
   }

   // Script op 850: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp850(ScriptState state, int guard) {
      throw new AbsentScriptOp(850);
   }

   // Script op 933: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp933(ScriptState state, int guard) {
      throw new AbsentScriptOp(933);
   }

   // Script op 1006: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1006(ScriptState state, int guard) {
      throw new AbsentScriptOp(1006);
   }

   // Script op 1115: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1115(ScriptState state, int guard) {
      throw new AbsentScriptOp(1115);
   }
}
