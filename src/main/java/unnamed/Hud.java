package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Hud {
   // Script op 44: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp44(ScriptState state, int guard) {
      throw new AbsentScriptOp(44);
   }
}
