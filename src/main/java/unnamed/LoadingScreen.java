package unnamed;

/** What entering client state 13 runs first (ModelLocation.updateClientState). */
public class LoadingScreen {

	// Not in this part of the program.
	static void reset(int guard) {
		throw new UnsupportedOperationException("state 13's reset is not in this part of the program");
	}
}
