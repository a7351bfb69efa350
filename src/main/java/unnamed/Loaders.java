package unnamed;

/**
 * Holds the loader of the FieldReader definitions (ArchiveCache), whose values scripts read by
 * index.
 */
public class Loaders {
	public static ArchiveCache definitions;
}
