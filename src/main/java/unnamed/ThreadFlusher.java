package unnamed;

/**
 * Holds the enum archive (id 17), which the loading stages open as WorldStore.worldArchive; the
 * config wait and the login block's checksums read it.
 */
public class ThreadFlusher {
	static ArchiveStore enumArchive;
}
