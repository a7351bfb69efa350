package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class Flags {
   /**
    * The redraw request (ArchiveLoader3.markDirty) under the name the interface drawing asks it by
    * for a component with an action type, which is drawn again each frame.
    */
   static void markDirty(Widget widget, int guard) {
      ArchiveLoader3.markDirty(widget, guard);
   }

   // What the game view's drawing runs when the client is not ready (SceneRenderer.drawGameView):
   // not in this part of the program, so it does nothing.
   static void update(int guard) {
   }

   // Script op 562: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp562(ScriptState state, int guard) {
      throw new AbsentScriptOp(562);
   }

   // Script op 1075: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1075(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1075);
   }

   // Script op 106's component code (its handler hands the component on here) is not in this part
   // of the program (AbsentScriptOp).
   static void dispatchSend(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(106);
   }
}
