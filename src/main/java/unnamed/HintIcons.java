package unnamed;

/** The hint head icons (CacheConfig.loadModels), and the redraw a script asks for. */
public class HintIcons {
	static Cell[] headiconModels;

	/** Marks every panel to be drawn again on the next frame. The guard is ignored. */
	static void redraw(short guard) {
		for (int i = 0; i < client.dirtyFlags.length; i++) {
			client.dirtyFlags[i] = true;
		}
	}
}
