package unnamed;

/**
 * Holds the extended archive, opened at load.
 */
public class ExtendedStore {
	public static ArchiveStore extendedArchive;
}
