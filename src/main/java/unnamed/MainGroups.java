package unnamed;

/**
 * Holds the loader of the main group definitions, built in the loading stages, and ends a loading
 * step: finishStep is GameStateManager.advanceState under the name processState calls it by.
 */
public class MainGroups {
	public static MainGroupLoader loader;

	static int finishStep(byte guard) {
		return GameStateManager.advanceState();
	}
}
