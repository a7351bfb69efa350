package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class WidgetHandler {
   // Script op 185: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp185(ScriptState state, int guard) {
      throw new AbsentScriptOp(185);
   }

   // Script op 815: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp815(ScriptState state, byte guard) {
      throw new AbsentScriptOp(815);
   }

   // Script op 1025: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1025(ScriptState state, int guard) {
      throw new AbsentScriptOp(1025);
   }
}
