package unnamed;

/**
 * Hands out the PacketFields records by id (RegionLoader builds one scene entity per id of a
 * region from them), decoded from their group of the config archive and kept in a 64-entry cache.
 * A missing file still yields, and caches, a record with the defaults.
 */
public class DefinitionSource {
	final LruCache cache = new LruCache(64);

	final ArchiveStore archive;

	public DefinitionSource(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		this.archive = archive;
		if (null != this.archive) {
			this.archive.prefetch(646641047 * ArchiveConfig.sceneFields.id, 0);
		}
	}

	public PacketFields get(int id, byte guard) {
		PacketFields fields;
		synchronized (this.cache) {
			fields = (PacketFields) this.cache.get(id);
		}
		if (null != fields) {
			return fields;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(646641047 * ArchiveConfig.sceneFields.id, id, 0);
		}
		fields = new PacketFields();
		if (data != null) {
			fields.readAll(new ByteBuffer2(data));
		}
		synchronized (this.cache) {
			this.cache.put(fields, id);
		}
		return fields;
	}
}
