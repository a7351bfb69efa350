package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class PlayerState {
   // Script op 104: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp104(ScriptState state, byte guard) {
      throw new AbsentScriptOp(104);
   }

   // Script op 1082: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1082(ScriptState state, int guard) {
      throw new AbsentScriptOp(1082);
   }
}
