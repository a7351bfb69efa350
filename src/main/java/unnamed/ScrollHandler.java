package unnamed;

/**
 * An archive the config wait (LoadProgressTracker) waits for under this name, and the sprite ids
 * of the first two loading assets RandomFile.isReady waits for, with the first of them once loaded
 * (the second is PingDispatcher.scheduler). The ids are kept scaled: read as primaryId *
 * -1097028679 and secondaryId * -1814510259. Nothing in this part of the program sets the archive
 * or the ids.
 */
public class ScrollHandler {
	static ArchiveStore scrollFile;
	static ModelData2 primary;
	static int primaryId;
	static int secondaryId;
}
