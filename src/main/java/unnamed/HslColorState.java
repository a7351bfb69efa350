package unnamed;

/**
 * Asks whether a login is under way: ItemHandler.isLoginIdle under the name these callers use.
 */
public class HslColorState {

	/** True while the login state is anything other than its resting value (see ItemHandler). */
	static final boolean isNotZeroState(int guard) {
		return ItemHandler.isLoginIdle();
	}
}
