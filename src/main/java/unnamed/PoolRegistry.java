package unnamed;

/**
 * Where the entries drained from client.objectList go back: PoolEntry's pool of spare entries.
 */
public class PoolRegistry {

	/** Hands entry back to PoolEntry's pool (PoolEntry.release). The guard is ignored. */
	static void remove(PoolEntry entry, short guard) {
		PoolEntry.release(entry);
	}
}
