package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Checksum {
   // Script op 358: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp358(ScriptState state, short guard) {
      throw new AbsentScriptOp(358);
   }

   // Script op 713: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp713(ScriptState state, byte guard) {
      throw new AbsentScriptOp(713);
   }

   // The step script op 203 (IndexMatcher.computeBinary) hands on to: its code is not in this part
   // of the program (AbsentScriptOp).
   static int combine(int first, int second, boolean flag, byte guard) {
      throw new AbsentScriptOp(203);
   }
}
