package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup42 {
   // Script op 42: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp42(ScriptState state, int guard) {
      throw new AbsentScriptOp(42);
   }

   // Script op 300: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp300(ScriptState state, byte guard) {
      throw new AbsentScriptOp(300);
   }

   // Script op 720: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp720(ScriptState state, int guard) {
      throw new AbsentScriptOp(720);
   }

   // Script op 733: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp733(ScriptState state, byte guard) {
      throw new AbsentScriptOp(733);
   }

   // Script op 924: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp924(ScriptState state, int guard) {
      throw new AbsentScriptOp(924);
   }

   // Script op 1120: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1120(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1120);
   }
}
