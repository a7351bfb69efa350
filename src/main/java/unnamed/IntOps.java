package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class IntOps {
   // Script op 323: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp323(ScriptState state, int guard) {
      throw new AbsentScriptOp(323);
   }
}
