package unnamed;

/**
 * The world and interfaces set up for the lobby, client state 12 (ModelLocation.updateClientState):
 * the reset to the default top-level interface and the world's centre that WorldEffect.resetWorld
 * does, with its flag (close the open top-level interface first) computed as for state 11's
 * Camera.resetWorld.
 */
public class LobbyLoader {

	static void prepare(boolean closeCurrent, int guard) {
		WorldEffect.resetWorld(closeCurrent, guard);
	}
}
