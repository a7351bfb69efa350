package unnamed;

/** Handles a menu action's request (PropertyDefinition). */
public class SpriteLoader {

	static void handleAction(int requestType, int arg, int id, byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("SpriteLoader.handleAction not in this part of the program");
	}
}
