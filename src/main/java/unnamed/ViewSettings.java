package unnamed;

/** Applied once the free camera is switched on in camera mode 3 (SceneRenderer.drawGameView). */
public class ViewSettings {

	static void apply(boolean flag, int guard) {
		// What it applies is not in this part of the program.
		throw new UnsupportedOperationException("ViewSettings.apply not in this part of the program");
	}
}
