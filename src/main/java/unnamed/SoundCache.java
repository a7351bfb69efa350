package unnamed;

/** Lets the loading music's cached sounds go once loading is done (GameStateManager). */
public class SoundCache {

	static void clear(int guard) {
		// The loading music's sound cache is not in this part of the program.
	}
}
