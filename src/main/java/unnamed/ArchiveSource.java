package unnamed;

/**
 * Where an ArchiveStore gets its bytes: the archive's index and its groups, as stored (compressed,
 * in the container Mode.decompress reads), from the disk cache or the update server. Both getters
 * return null until the bytes are there, and asking for a group is what requests it.
 */
public abstract class ArchiveSource {

	/**
	 * The archive's index, or null while it is still loading.
	 */
	public abstract IndexTable getIndex(int check);

	/**
	 * The stored bytes of a group, or null while it is still loading.
	 */
	public abstract byte[] getGroup(int group, int check);

	/**
	 * How much of the archive is loaded, 0 to 100.
	 */
	public abstract int getLoadPercent(int check);
}
