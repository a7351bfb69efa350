package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ReachRequest {
   // Script op 149: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp149(ScriptState state, int guard) {
      throw new AbsentScriptOp(149);
   }

   // Script op 515: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp515(ScriptState state, byte guard) {
      throw new AbsentScriptOp(515);
   }
}
