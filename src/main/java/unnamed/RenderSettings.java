package unnamed;

/**
 * Settings the drawing reads: the lighting value models are built with (SceneHelper) and the
 * defaults loaded from the defaults archive (GameStateManager).
 */
public class RenderSettings {

	/** The lighting value passed to createModel: read as modelLighting * 1471945193. */
	static int modelLighting;

	/** The render defaults, loaded once the defaults archive is ready. */
	static RenderDefaults defaults;

	/** Transform.applyMode under the name the world reset calls it by. */
	static void applyMode(int mode, int guard) {
		Transform.applyMode(mode, guard);
	}
}
