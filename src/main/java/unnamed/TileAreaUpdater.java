package unnamed;

/**
 * The tiles step of ObjectDefinition2.refreshRegion, which the game view and the scene component
 * take over the window area (x, y, width, height) they are drawn in, with a 256 by 256 extent.
 */
public class TileAreaUpdater {

	static void update(int x, int y, int width, int height, int extentX, int extentY, short guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("TileAreaUpdater.update not in this part of the program");
	}
}
