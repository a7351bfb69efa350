package unnamed;

/**
 * Starts the loading screen's worker: init is GameStateManager.startWorker under the name the
 * loading stages call it by.
 */
public class Bootstrap {

	static void init(int guard) {
		GameStateManager.startWorker();
	}
}
