package unnamed;

/**
 * Holds the store of the music archive (ArchiveIds.loadingMusic), which the loading stage opens
 * and the login block sends the checksum of. It stays after the loading screen lets its own
 * reference go.
 */
public class MusicIndex {

	public static ArchiveStore musicArchive;
}
