package unnamed;

/**
 * The percent done of the loaders the defaults stage waits for (the native libraries and the
 * archives LoadProgressTracker registers): get is LoadProgressTracker.getLoadProgress under the
 * name the loading stages call it by, held at 99 until the main defaults file, which the stage
 * reads once they are done, is there too.
 */
public class ConfigProgress {

	static int get(short guard) {
		int percent = LoadProgressTracker.getLoadProgress();
		return percent == 100 && !DefaultsStore.defaultsArchive.hasFile(DefaultsGroup.mainDefaults.id * -1253961745, 0) ? 99 : percent;
	}
}
