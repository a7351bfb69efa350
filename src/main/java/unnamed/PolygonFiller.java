package unnamed;

/** Fills a map element's polygon on the minimap within its clip spans (ScriptOperations). */
public class PolygonFiller {

	static void fill(Actor2 toolkit, int[] points, int colour, int[] starts, int[] lengths) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("PolygonFiller.fill not in this part of the program");
	}
}
