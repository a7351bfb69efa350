package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class WidgetOpener {
   // A named sprite's name and id (EntryTable.createNamedSprite): spriteId reads as
   // spriteId * 187131581.
   String spriteName;
   int spriteId;

   // The game loop's pass over the open interfaces' components (GameLoop, with no component and
   // the -1 bounds): its code is not in this part of the program, so it does nothing.
   static void openWidget(Widget widget, int x, int y, int guard) {
   }

   // Script op 442: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp442(ScriptState state, int guard) {
      throw new AbsentScriptOp(442);
   }

   // Script op 413's component part (op index, value): its code is not in this part of the program
   // (AbsentScriptOp).
   static void openWidgetOp(Widget widget, int opIndex, int opValue, ScriptState state, int guard) {
      throw new AbsentScriptOp(413);
   }
}
