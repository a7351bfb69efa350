package unnamed;

/** The step the game view takes each frame before its layout is computed (SceneRenderer.drawGameView). */
public class SceneHooks {

	static void prepare(int guard) {
		// What it prepares is not in this part of the program: nothing is prepared.
	}
}
