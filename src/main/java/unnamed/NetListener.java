package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class NetListener {
   // Script op 550: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp550(ScriptState state, int guard) {
      throw new AbsentScriptOp(550);
   }

   // Script op 774: its handler's code is not in this part of the program (AbsentScriptOp).
   static void setCameraPosition(ScriptState state, byte guard) {
      throw new AbsentScriptOp(774);
   }

   // Script op 778: its handler's code is not in this part of the program (AbsentScriptOp).
   static void openWidgetDialog(ScriptState state, byte guard) {
      throw new AbsentScriptOp(778);
   }

   // Script op 907: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp907(ScriptState state, byte guard) {
      throw new AbsentScriptOp(907);
   }

   // Script op 1065: its handler's code is not in this part of the program (AbsentScriptOp).
   static void pushStringConstant(ScriptState state, int guard) {
      throw new AbsentScriptOp(1065);
   }

   // Lays out the pending root interface at the given size (ChatMessage.enterRegion): the interface
   // layout pass is not in this part of the program, so nothing is laid out.
   static void addSpawnRequest(Widget parent, int rootId, int x, int y, int anchorX, int cycle, int scrollX, int scrollY, int width, int height, int guard) {
   }
}
