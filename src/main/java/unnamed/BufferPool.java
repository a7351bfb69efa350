package unnamed;

/**
 * The loader of the spot animation types (Slot), held as CameraController2.sharedBuffers and built
 * in the loading stages over the config archive. A type is made on first request and cached by
 * id. No decoder of these records stands in the tree, so a type is not read from the archive and
 * holds its defaults and what its callers set.
 *
 * get, getBuffer and lookup are one getter under the names its callers use.
 *
 * The class also keeps the pool of 100 KB byte arrays (buffers) that the client fills and clears
 * when it resets its pooled buffers.
 */
public class BufferPool extends LightLoader {

	/** Pooled byte arrays, 50 slots; client.pooledBufferCount of them are allocated. */
	public static byte[][] buffers = new byte[50][];

	final LruCache cache = new LruCache(64);

	public BufferPool(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		super(mode, language, archive);
	}

	public Slot get(int id, byte guard) {
		Slot type;
		synchronized (this.cache) {
			type = (Slot) this.cache.get((long) id);
			if (type == null) {
				type = new Slot();
				this.cache.put(type, (long) id);
			}
		}
		return type;
	}

	public Slot getBuffer(int id, byte guard) {
		return this.get(id, guard);
	}

	public Slot lookup(int id, byte guard) {
		return this.get(id, guard);
	}
}
