package unnamed;

/** What entering client state 13 resets (ModelLocation.updateClientState). */
public class LoadingScreen {

	static void reset(int guard) {
		// What is reset on entering state 13 is not in this part of the program.
		throw new UnsupportedOperationException("LoadingScreen.reset not in this part of the program");
	}
}
