package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Cursor {
   // Script op 328: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp328(ScriptState state, int guard) {
      throw new AbsentScriptOp(328);
   }

   // Script op 342: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp342(ScriptState state, int guard) {
      throw new AbsentScriptOp(342);
   }
}
