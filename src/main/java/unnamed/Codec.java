package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Codec {
   // Script op 480: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp480(ScriptState state, int guard) {
      throw new AbsentScriptOp(480);
   }

   // Script op 712: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp712(ScriptState state, int guard) {
      throw new AbsentScriptOp(712);
   }

   // Script op 1091: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1091(ScriptState state, int guard) {
      throw new AbsentScriptOp(1091);
   }

   // Script op 1126: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1126(ScriptState state, int guard) {
      throw new AbsentScriptOp(1126);
   }
}
