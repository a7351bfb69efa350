package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class SpriteTask {
   // Script op 167: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp167(ScriptState state, byte guard) {
      throw new AbsentScriptOp(167);
   }

   // Script op 255: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp255(ScriptState state, int guard) {
      throw new AbsentScriptOp(255);
   }
}
