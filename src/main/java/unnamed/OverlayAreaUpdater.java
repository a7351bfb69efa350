package unnamed;

/** Updates the overlays of an area after the scene and the entities (ObjectDefinition2). */
public class OverlayAreaUpdater {

	static void update(int x, int y, int z, int span, byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("OverlayAreaUpdater.update not in this part of the program");
	}
}
