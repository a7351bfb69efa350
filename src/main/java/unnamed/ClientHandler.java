package unnamed;

/**
 * The loader of the animation sequences (PropertyDefinition), built in the loading stages
 * (SequenceRegistry.loader) and handed to the players (ClientUpdater.tooltipManager). A sequence
 * is read by id from its group of the config archive, decoded, told its id (timer) and its
 * loader (store), its timers resolved, and cached. The frames a sequence names (packedIds, the
 * frame group in the high 16 bits) come from the frame archive, one CacheBackedLoader a group.
 *
 * lookup, get and getDefinition are one getter under the names its callers use.
 */
public class ClientHandler {
	/** The sequences' group of the config archive: the id after ArchiveConfig's and ArchiveIndex's. */
	static final ArchiveConfig sequences = new ArchiveConfig(23);

	/**
	 * The x the menu (ArchiveDecoder) is placed from, added to the mouse x; encoded: read as
	 * originX * 1279888533. Nothing in the tree writes it, so it stays 0.
	 */
	static int originX;

	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;
	final ArchiveStore frameArchive;
	final LruCache cache = new LruCache(64);
	final LruCache frameGroups = new LruCache(100);
	/** The parents a sequence names by its opcode 24, from the same config archive. */
	final OpcodeReaderSource readers;

	public ClientHandler(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore frameArchive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		this.frameArchive = frameArchive;
		this.readers = new OpcodeReaderSource(archive);
	}

	public PropertyDefinition lookup(int id, int guard) {
		PropertyDefinition sequence;
		synchronized (this.cache) {
			sequence = (PropertyDefinition) this.cache.get((long) id);
		}
		if (sequence != null) {
			return sequence;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(sequences.id * 646641047, id, guard);
		}
		sequence = new PropertyDefinition();
		sequence.timer = id * 529800361;
		sequence.store = this;
		if (data != null) {
			sequence.decodeProperties(new ByteBuffer2(data), guard);
		}
		sequence.syncTimers(0);
		synchronized (this.cache) {
			this.cache.put(sequence, (long) id);
		}
		return sequence;
	}

	public PropertyDefinition get(int id, int guard) {
		return this.lookup(id, guard);
	}

	public PropertyDefinition getDefinition(int id, int guard) {
		return this.lookup(id, guard);
	}

	/** The frames of a frame group, loaded on demand (CacheBackedLoader.loadChunks). */
	public CacheBackedLoader getEntry(int group, int guard) {
		CacheBackedLoader frames;
		synchronized (this.frameGroups) {
			frames = (CacheBackedLoader) this.frameGroups.get((long) group);
			if (frames == null) {
				frames = new CacheBackedLoader(group);
				this.frameGroups.put(frames, (long) group);
			}
		}
		return frames;
	}

	/**
	 * The first file of a frame group, or null while the group is not in (PropertyDefinition.isLoaded
	 * asks it of each frame group of a sequence).
	 */
	public byte[] getFile(int group, int guard) {
		int[] files = this.frameArchive.getChildIds(group, guard);
		if (files == null || files.length == 0) {
			return null;
		}
		return this.frameArchive.getFile(group, files[0], guard);
	}
}
