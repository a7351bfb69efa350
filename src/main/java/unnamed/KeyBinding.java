package unnamed;

/** The keyboard the game reads: the canvas's, set up by ClientApplet.init. */
public class KeyBinding {
	static View keyMap;

   // Script op 482: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp482(ScriptState state, int guard) {
      throw new AbsentScriptOp(482);
   }

   // Script op 1004: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1004(ScriptState state, int guard) {
      throw new AbsentScriptOp(1004);
   }
}
