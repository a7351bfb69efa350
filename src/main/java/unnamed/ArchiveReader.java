package unnamed;

/**
 * One archive of the cache, as the loading stages open it: its id, which indexes the archive
 * sources, the disk stores and the loading weights, and whether its groups may also be fetched
 * over HTTP through the resolver's ConnectionManager.
 */
public class ArchiveReader implements IdProvider {

	final int id;

	final boolean remote;

	ArchiveReader(int id, boolean remote) {
		this.id = id;
		this.remote = remote;
	}

	public int readId(int check) {
		return this.id;
	}

	@Override
	public int getId(int check) {
		return this.id;
	}

	/**
	 * Whether the archive's groups may come over HTTP as well as from the update server.
	 */
	public boolean readFlags(int check) {
		return this.remote;
	}
}
