package unnamed;

/**
 * The percent done of the loaders the defaults stage waits for (the native libraries and the
 * archives LoadProgressTracker registers): get is LoadProgressTracker.getLoadProgress under the
 * name the loading stages call it by.
 */
public class ConfigProgress {

	static int get(short guard) {
		return LoadProgressTracker.getLoadProgress();
	}
}
