package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class FontRenderer {
   // Script op 160: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp160(ScriptState state, int guard) {
      throw new AbsentScriptOp(160);
   }

   // Script op 256: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp256(ScriptState state, byte guard) {
      throw new AbsentScriptOp(256);
   }

   // Script op 1041: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1041(ScriptState state, int guard) {
      throw new AbsentScriptOp(1041);
   }
}
