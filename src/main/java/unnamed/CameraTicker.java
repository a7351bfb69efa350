package unnamed;

/** The camera's step in the game loop while KeyChecker.isHeld answers true (GameLoop). */
public class CameraTicker {

	static void tick(int guard) {
		// What that step does is not in this part of the program.
		throw new UnsupportedOperationException("CameraTicker.tick not in this part of the program");
	}
}
