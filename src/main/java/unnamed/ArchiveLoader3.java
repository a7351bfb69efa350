package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ArchiveLoader3 {
   // Script op 636: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp636(ScriptState state, byte guard) {
      throw new AbsentScriptOp(636);
   }

   // Script op 718: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp718(ScriptState state, byte guard) {
      throw new AbsentScriptOp(718);
   }
}
