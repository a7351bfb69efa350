package unnamed;

/**
 * Keeps the archive the particle definitions are read from: ActorManager hands it over each time it
 * (re)starts its sprite bookkeeping from a store.
 */
public class ActorLoader {

	/** The archive last handed to load. */
	static ArchiveStore archive;

	/** Takes store as the archive to read from. The guard is ignored. */
	static void load(ArchiveStore store, int guard) {
		archive = store;
	}
}
