package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class buttonStates {
   // Script op 800: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp800(ScriptState state, int guard) {
      throw new AbsentScriptOp(800);
   }

   // Script op 825: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp825(ScriptState state, int guard) {
      throw new AbsentScriptOp(825);
   }
}
