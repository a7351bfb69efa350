package unnamed;

/** Refreshed by the game loop in its first skill mode (GameLoop). */
public class SceneOverlay {

	static void refresh(int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("SceneOverlay.refresh not in this part of the program");
	}
}
