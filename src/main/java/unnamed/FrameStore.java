package unnamed;

/**
 * Holds the archive of the animation frames, opened at load; its checksum goes in the login block.
 */
public class FrameStore {
	public static ArchiveStore frameArchive;
}
