package unnamed;

/**
 * Asks whether a login is under way: ItemHandler.isLoginIdle under the name these callers use.
 */
public class HslColorState {

	/** Sends the popped flag on (ModelLoader.popAndSendFlag). */
	static void sendFlagPacket(int flag, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("HslColorState.sendFlagPacket not in this part of the program");
	}


	/** True while the login state is anything other than its resting value (see ItemHandler). */
	static final boolean isNotZeroState(int guard) {
		return ItemHandler.isLoginIdle();
	}

   // Script op 262: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp262(ScriptState state, int guard) {
      throw new AbsentScriptOp(262);
   }
}
