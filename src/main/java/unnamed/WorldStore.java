package unnamed;

/**
 * Holds the world archive, whose table ClientMode.sharedCache holds, opened at load.
 */
public class WorldStore {
	public static ArchiveStore worldArchive;
}
