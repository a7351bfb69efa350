package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class TextDecoder {
   // Script op 848: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp848(ScriptState state, int guard) {
      throw new AbsentScriptOp(848);
   }
}
