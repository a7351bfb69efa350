package unnamed;

/**
 * The layer the scene is built on for the render mode (PackedPoint.refreshSceneState picks 0, 512
 * or 2); the world resets and the login put it back to 0 before a new scene is loaded.
 */
public class SceneLoader {

	/** The layer set last. */
	static int layer;

	/** Selects layer. The guard is ignored. */
	static void setLayer(int layer, int guard) {
		SceneLoader.layer = layer;
	}

	/** Back to layer 0, as before any scene. The guard is ignored. */
	static void reset(int guard) {
		layer = 0;
	}
}
