package unnamed;

/**
 * Holds the title screen archive, opened at load.
 */
public class TitleStore {
	public static ArchiveStore titleArchive;
}
