package unnamed;

/**
 * The check the first loading stage makes to choose the sound bank: the alternate bank is
 * loaded when it fails (GameStateManager, LoaderFlags.alternateSoundBank). What it checks is not
 * in this part of the program.
 */
public class SystemCheck {

	// Not in this part of the program.
	static boolean hasFeature(int guard) {
		throw new UnsupportedOperationException("the sound bank's system check is not in this part of the program");
	}
}
