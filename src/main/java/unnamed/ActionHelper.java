package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ActionHelper {
   // Script op 250: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushConfigValue(ScriptState state, int guard) {
      throw new AbsentScriptOp(250);
   }
}
