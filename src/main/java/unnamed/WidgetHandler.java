package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class WidgetHandler {
   // client.maxZoomHeight as saved by ArchiveLoader2 and ProgressOverlay, and put back from here.
   static short savedMaxZoomHeight;
   // The item sprites item components asked for that were not cached yet (CharCaseTable); what
   // serves them is not in this part of the program.
   static ChatDelete requestQueue = new ChatDelete();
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

   // Script op 585's component part: its code is not in this part of the program (AbsentScriptOp).
   static void applyFrame(Widget widget, WidgetList list, ScriptState state, byte guard) {
      throw new AbsentScriptOp(585);
   }
}
