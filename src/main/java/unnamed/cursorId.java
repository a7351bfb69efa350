package unnamed;

/** Holds script-op handlers the dispatcher names and the error report's text; the rest of the class is not in this part of the program. */
public class cursorId {
   // The text an error report (NamedAction) sends after the failure's index; nothing in this part
   // of the program sets it.
   static String value;

   // Script op 270: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp270(ScriptState state, int guard) {
      throw new AbsentScriptOp(270);
   }

   // Script op 1019: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1019(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1019);
   }

   // Script op 1029: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1029(ScriptState state, int guard) {
      throw new AbsentScriptOp(1029);
   }
}
