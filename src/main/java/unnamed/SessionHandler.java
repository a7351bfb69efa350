package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class SessionHandler {
   // Script op 591: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runScript(ScriptState state, byte guard) {
      throw new AbsentScriptOp(591);
   }
}
