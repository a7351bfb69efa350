package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class SoundHandler {
   // Script op 196: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp196(ScriptState state, byte guard) {
      throw new AbsentScriptOp(196);
   }

   // Script op 412: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp412(ScriptState state, short guard) {
      throw new AbsentScriptOp(412);
   }

   // Script op 421: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp421(ScriptState state, byte guard) {
      throw new AbsentScriptOp(421);
   }

   // Script op 759: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp759(ScriptState state, int guard) {
      throw new AbsentScriptOp(759);
   }
}
