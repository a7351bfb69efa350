package unnamed;

/**
 * Holds the archive of the animation frame bases, opened at load.
 */
public class FrameBaseStore {
	public static ArchiveStore frameBaseArchive;
}
