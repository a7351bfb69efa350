package unnamed;

/**
 * Hands out the floor definitions (FeatureFlags: colour, texture and its scale, two blend flags)
 * by id, decoded from their group of the config archive and kept in a 64-entry cache. A missing
 * file still yields, and caches, a definition with the defaults.
 */
public class FloorLoader {
	final LruCache cache = new LruCache(64);

	final ArchiveStore archive;

	public FloorLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		this.archive = archive;
		if (null != this.archive) {
			this.archive.prefetch(646641047 * ArchiveConfig.floors.id, 0);
		}
	}

	public FeatureFlags get(int id) {
		FeatureFlags floor;
		synchronized (this.cache) {
			floor = (FeatureFlags) this.cache.get(id);
		}
		if (null != floor) {
			return floor;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(646641047 * ArchiveConfig.floors.id, id, 0);
		}
		floor = new FeatureFlags();
		if (data != null) {
			floor.readAllFields(new ByteBuffer2(data), (byte) 0);
		}
		synchronized (this.cache) {
			this.cache.put(floor, id);
		}
		return floor;
	}
}
