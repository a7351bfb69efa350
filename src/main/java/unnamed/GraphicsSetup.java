package unnamed;

/** The graphics step of loading stage MODE_15 (GameStateManager). */
public class GraphicsSetup {

	static void apply(boolean flag, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("GraphicsSetup.apply not in this part of the program");
	}
}
