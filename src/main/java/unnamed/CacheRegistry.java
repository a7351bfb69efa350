package unnamed;

/**
 * The definition caches the loading stage registers (client.cacheRegistry): the NPC types'
 * RecordCache first. getPrimary gives the first one registered, which the script setup is handed.
 */
public class CacheRegistry {
	/** The registered caches, in the order they were registered. */
	final java.util.ArrayList<RecordCache> caches = new java.util.ArrayList<RecordCache>();

	/** Registers a cache. The guard is ignored. */
	void register(RecordCache cache, int guard) {
		this.caches.add(cache);
	}

	/** The first cache registered, null before any. The guard is ignored. */
	RecordCache getPrimary(int guard) {
		return this.caches.isEmpty() ? null : this.caches.get(0);
	}

	/** The archive the config wait (LoadProgressTracker) waits for in its slot K. */
	static ArchiveStore cacheFile;
}
