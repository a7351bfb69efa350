package unnamed;

/**
 * The refresh run when the walk flag is set (FrameKind.resetSceneState) or the focus reaches the
 * flagged tile (SceneRenderer.drawGameView), and the grid noise the height interpolation samples
 * at a cell's corners (Slot2.interpolateHeight).
 */
public class SceneRefresher {

	static void refresh(int guard) {
		// What it refreshes is not in this part of the program: nothing here.
	}

	/** The noise of grid cell (x, y), 0 to 255: the cell's hash (ScriptVarHandler.hashNoise). */
	static int noise(int x, int y, short guard) {
		return ScriptVarHandler.hashNoise(x, y, 0);
	}
}
