package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class LoaderWorker {
   // Script op 295: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp295(ScriptState state, int guard) {
      throw new AbsentScriptOp(295);
   }

   // Script op 590: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp590(ScriptState state, byte guard) {
      throw new AbsentScriptOp(590);
   }

   // Script op 1047: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1047(ScriptState state, int guard) {
      throw new AbsentScriptOp(1047);
   }
}
