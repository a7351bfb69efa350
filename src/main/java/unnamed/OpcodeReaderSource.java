package unnamed;

/**
 * Hands out the OpcodeReader records by id: the parent a sequence names by its opcode 24
 * (PropertyDefinition.parent, whose flags mark the frames its timers take over). Each is decoded
 * from its group of the config archive and kept in a 64-entry cache; a missing file still yields,
 * and caches, a record with no flags.
 */
public class OpcodeReaderSource {
	/** The records' group of the config archive: the id after ClientHandler's. */
	static final ArchiveConfig readers = new ArchiveConfig(24);

	final LruCache cache = new LruCache(64);

	final ArchiveStore archive;

	public OpcodeReaderSource(ArchiveStore archive) {
		this.archive = archive;
	}

	public OpcodeReader get(int id, int guard) {
		OpcodeReader reader;
		synchronized (this.cache) {
			reader = (OpcodeReader) this.cache.get((long) id);
		}
		if (null != reader) {
			return reader;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(646641047 * readers.id, id, guard);
		}
		reader = new OpcodeReader();
		if (data != null) {
			reader.readAll(new ByteBuffer2(data));
		}
		synchronized (this.cache) {
			this.cache.put(reader, (long) id);
		}
		return reader;
	}
}
