package unnamed;

/** The keyboard the game reads: the canvas's, set up by ClientApplet.init. */
public class KeyBinding {
	static View keyMap;

   // The game loop's key step (GameLoop) and its letting go of a dragged component: their code
   // is not in this part of the program.
   static void processKeys(int guard) {
      throw new UnsupportedOperationException("the game loop's key step is not in this part of the program");
   }

   static void clearDrag(int guard) {
      throw new UnsupportedOperationException("the release of a dragged component is not in this part of the program");
   }

   // Script op 482: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp482(ScriptState state, int guard) {
      throw new AbsentScriptOp(482);
   }

   // Script op 1004: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1004(ScriptState state, int guard) {
      throw new AbsentScriptOp(1004);
   }
}
