package unnamed;

/**
 * Holds the instrument archive, opened when the cache is opened; its checksum goes in the login
 * block. setBusy sets whether a world request is awaiting its reply (Console.busy): the loading
 * stages clear it when they restart.
 */
public class ClientActions {
	public static ArchiveStore instrumentArchive;

	static void setBusy(boolean busy, int guard) {
		Console.busy = busy;
	}
}
