package unnamed;

/**
 * The map reset the game loop runs once when client.resetPending is set.
 */
public class MapLoader {

	// What the pending map reset does is not in this part of the program.
	static void resetMap(int guard) {
		throw new UnsupportedOperationException("MapLoader.resetMap is not in this part of the program");
	}
}
