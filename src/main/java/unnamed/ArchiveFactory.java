package unnamed;

/**
 * Opens an archive of the cache as an ArchiveStore: Mode.loadEntity builds the archive's disk
 * store and source through the resolver and wraps the source.
 */
public class ArchiveFactory {

	/**
	 * discardPacked and discardUnpacked are the ArchiveStore's; with reset the new source is reset
	 * once built.
	 */
	public static ArchiveStore open(ArchiveReader archive, boolean discardPacked, int discardUnpacked, boolean unused,
			boolean reset, int check) {
		return Mode.loadEntity(archive, discardPacked, discardUnpacked, unused, reset, check);
	}
}
