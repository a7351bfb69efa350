package unnamed;

/**
 * Builds the minimap's picture of a plane (ClientState.tryEnterWorld records the plane once it is
 * built, and the minimap draws the ground items of that plane).
 */
public class AuthValidator {
	// The minimap picture's drawing (MiniMapRenderer) is not in the tree: nothing is drawn, and the
	// picture counts as built.
	static boolean validate(Actor2 toolkit, int plane, int guard) {
		return true;
	}

	// ResourceCache2.searchByName (the item search by name, eligible items only when set) under the
	// name the script op calls it by.
	static void setEnabled(String query, boolean eligibleOnly, byte guard) {
		ResourceCache2.searchByName(query, eligibleOnly, (byte) 0);
	}
}
