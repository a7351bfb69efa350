package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class GroundRenderer {
   // Script op 1028: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1028(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1028);
   }
}
