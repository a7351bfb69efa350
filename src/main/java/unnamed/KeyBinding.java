package unnamed;

/** The keyboard the game reads: the canvas's, set up by ClientApplet.init. */
public class KeyBinding {
	static View keyMap;

   /**
    * The game loop's key step (GameLoop): the tick's key presses, camera and display flag go to
    * the server (PlayerSync.sendPlayerUpdates).
    */
   static void processKeys(int guard) {
      PlayerSync.sendPlayerUpdates();
   }

   // The game loop's letting go of a dragged component: its code is not in this part of the
   // program.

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
