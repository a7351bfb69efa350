package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class TargetHolder {
   // Script op 863: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp863(ScriptState state, int guard) {
      throw new AbsentScriptOp(863);
   }
}
