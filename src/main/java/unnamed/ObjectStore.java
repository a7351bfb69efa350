package unnamed;

/**
 * Holds the object (loc) archive, opened at load.
 */
public class ObjectStore {
	public static ArchiveStore objectArchive;
}
