package unnamed;

/**
 * The second group of client states with no player in the scene, beside KeyboardInput.isKeyInput:
 * states 0 and 2, FrameKind.isValidMode; checkGameState is the same test.
 */
public class MouseInput {
	// Two caches cleared each under its own lock (DefinitionStore.flushLocks), as DualCache's pair.
	static final LruCache primary = new LruCache(64);
	static final LruCache secondary = new LruCache(64);
	// The mouse input a component with the BUTTON_TARGET action type is drawn with
	// (SlotRenderer.drawSlot, in SceneBase's interface drawing); nothing in this part of the
	// program sets it.
	static MouseInput current;

	static boolean isMouseInput(int state, int guard) {
		return FrameKind.isValidMode(state, 0);
	}

	static boolean checkGameState(int state, int guard) {
		return FrameKind.isValidMode(state, 0);
	}

   // Script op 427: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp427(ScriptState state, byte guard) {
      throw new AbsentScriptOp(427);
   }
}
