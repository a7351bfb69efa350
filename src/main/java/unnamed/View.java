package unnamed;

/**
 * The keyboard as the game reads it: which keys are held, by the game's key codes (81 is shift,
 * 82 control), and the key presses gathered since the last poll, oldest first. ComponentView fills
 * it from an AWT component; KeyBinding.keyMap holds the one the canvas has. hasId and isSatisfied
 * are isPressed under the names the input conditions call it by.
 */
public abstract class View {

	public abstract boolean isPressed(int key, int guard);

	// Moves the presses gathered since the last poll to the queue nextEvent reads.
	public abstract void poll(int guard);

	// The oldest press of the last poll, or null when they have all been taken.
	public abstract KeyboardInput nextEvent(int guard);

	public boolean hasId(int key, int guard) {
		return this.isPressed(key, guard);
	}

	public boolean isSatisfied(int key, int guard) {
		return this.isPressed(key, guard);
	}

   // Script op 129: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp129(ScriptState state, byte guard) {
      throw new AbsentScriptOp(129);
   }

   // Script op 143: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp143(ScriptState state, byte guard) {
      throw new AbsentScriptOp(143);
   }

   // Script op 796: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp796(ScriptState state, int guard) {
      throw new AbsentScriptOp(796);
   }

   // Script op 901: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp901(ScriptState state, byte guard) {
      throw new AbsentScriptOp(901);
   }

   // Script op 1066: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1066(ScriptState state, int guard) {
      throw new AbsentScriptOp(1066);
   }
}
