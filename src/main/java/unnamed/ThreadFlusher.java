package unnamed;

/**
 * Holds the enum archive (ArchiveIds.enums), opened by the loading stages; the config wait and the
 * login block's checksums read it.
 */
public class ThreadFlusher {
	static ArchiveStore enumArchive;
}
