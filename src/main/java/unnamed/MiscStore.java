package unnamed;

/**
 * Holds the misc archive, opened at load.
 */
public class MiscStore {
	public static ArchiveStore miscArchive;
}
