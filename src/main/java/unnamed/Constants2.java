package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Constants2 {
   // Script op 230: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp230(ScriptState state, int guard) {
      throw new AbsentScriptOp(230);
   }

   // Script op 396: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp396(ScriptState state, int guard) {
      throw new AbsentScriptOp(396);
   }
}
