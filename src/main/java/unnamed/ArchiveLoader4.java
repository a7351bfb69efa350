package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class ArchiveLoader4 {
   // Script op 544: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp544(ScriptState state, byte guard) {
      throw new AbsentScriptOp(544);
   }

   // Script op 839: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp839(ScriptState state, int guard) {
      throw new AbsentScriptOp(839);
   }

   // The step script op 10 (SceneRenderer.pushLookupResult) hands on to: its code is not in this
   // part of the program (AbsentScriptOp).
   static IdProvider getCurrent(int guard) {
      throw new AbsentScriptOp(10);
   }
}
