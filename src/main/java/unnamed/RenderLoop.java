package unnamed;

/** Holds script-op handlers the dispatcher names; the rest of the class is not in this part of the program. */
public class RenderLoop {

	/** Runs the listener of the active frame's widget (SpriteAnchorB). */
	static void invokeListener(Widget widget, WidgetList list, ScriptState state, byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("RenderLoop.invokeListener not in this part of the program");
	}

   // Script op 404: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp404(ScriptState state, int guard) {
      throw new AbsentScriptOp(404);
   }

   // Script op 410: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp410(ScriptState state, byte guard) {
      throw new AbsentScriptOp(410);
   }

   // Script op 545: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp545(ScriptState state, byte guard) {
      throw new AbsentScriptOp(545);
   }
}
