package unnamed;

/**
 * Holds the map icon archive, opened at load.
 */
public class MapIconStore {
	public static ArchiveStore mapIconArchive;
}
