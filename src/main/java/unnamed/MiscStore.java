package unnamed;

/**
 * Holds the misc archive, opened at load.
 */
public class MiscStore {
	public static ArchiveStore miscArchive;
	// The mode the last loading stage prefetches with (ArchiveIds.prefetch); nothing in this part
	// of the program sets it.
	static int prefetchMode;
}
