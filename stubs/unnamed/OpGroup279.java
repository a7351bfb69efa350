package unnamed;

/**
 * Stand-in: the dispatcher names this class only for the script ops below, whose handler code is
 * not in this part of the program; each ends the running script through AbsentScriptOp.
 */
public class OpGroup279 {
   // When the dispatcher last stamped the load: stored as Clock.now * -8420719823799307691L.
   static long loadTime;

   // Script op 279: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp279(ScriptState state, int guard) {
      throw new AbsentScriptOp(279);
   }

   // Script op 321: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp321(ScriptState state, int guard) {
      throw new AbsentScriptOp(321);
   }

   // Script op 1070: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1070(ScriptState state, int guard) {
      throw new AbsentScriptOp(1070);
   }
}
