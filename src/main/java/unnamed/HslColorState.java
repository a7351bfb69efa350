package unnamed;

/**
 * Asks whether a login is under way: ItemHandler.isLoginIdle under the name these callers use.
 */
public class HslColorState {

	/** True while the login state is anything other than its resting value (see ItemHandler). */
	static final boolean isNotZeroState(int guard) {
		return ItemHandler.isLoginIdle();
	}

   // Script op 262: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp262(ScriptState state, int guard) {
      throw new AbsentScriptOp(262);
   }
}
