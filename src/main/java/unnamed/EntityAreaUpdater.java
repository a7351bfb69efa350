package unnamed;

/**
 * The entities step of ObjectDefinition2.refreshRegion, which the game view and the scene component
 * take over the window area (x, y, width, height) they are drawn in, with a 256 by 256 extent.
 */
public class EntityAreaUpdater {

	static void update(int x, int y, int width, int height, int extentX, int extentY, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("EntityAreaUpdater.update not in this part of the program");
	}
}
