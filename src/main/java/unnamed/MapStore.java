package unnamed;

/**
 * Holds the map archive (terrain and object files per region), opened at load.
 */
public class MapStore {
	public static ArchiveStore mapArchive;
}
