package unnamed;

/**
 * One archive of the cache: its index, and its groups as they arrive from the ArchiveSource. A
 * group is fetched when first asked for, decompressed and split into its files when one is read.
 * Files are addressed by group and file id; groups and files may also be looked up by name when
 * the index carries name hashes. Nothing waits: a getter returns null (or false) while the index
 * or the group is still loading, and callers poll.
 */
public class ArchiveStore {

	// The loading stage in progress.
	public static DisplayMode currentState;

	// Kept in encoded form: the real limit on a decompressed size is maxSize * -1156221499, and 0
	// means no limit. A limit l is stored as l * 723140877.
	public static int maxSize;

	// Inflater of the gzip-compressed containers; callers synchronize on it.
	public static GzipInflater decoder = new GzipInflater();

	final ArchiveSource source;

	// Drop a group's stored bytes once it has been split into files.
	boolean discardPacked;

	// 0 keeps the files of a group, 1 drops each file once it has been read, 2 keeps none.
	int discardUnpacked;

	IndexTable index;

	byte[][] packed;

	byte[][][] files;

	// The native libraries load has made ready, by name (the native library archive).
	final java.util.Set<String> loadedLibraries = new java.util.HashSet<String>();

	public ArchiveStore(ArchiveSource source, boolean discardPacked, int discardUnpacked) {
		this.source = source;
		this.discardPacked = discardPacked;
		this.discardUnpacked = discardUnpacked;
	}

	boolean indexReady() {
		if (this.index == null) {
			this.index = this.source.getIndex(0);
			if (this.index == null) {
				return false;
			}
			this.packed = new byte[this.groups()][];
			this.files = new byte[this.groups()][][];
		}
		return true;
	}

	int groups() {
		return this.index.groupCount * -1145029277;
	}

	boolean validGroup(int group) {
		return this.indexReady() && group >= 0 && group < this.groups() && this.index.subCounts[group] != 0;
	}

	boolean validFile(int group, int file) {
		return this.validGroup(group) && file >= 0 && file < this.index.slotCounts[group];
	}

	/**
	 * The number of group ids (the largest plus one), or -1 while the index is loading.
	 */
	public int getGroupCount(int check) {
		return this.indexReady() ? this.groups() : -1;
	}

	/**
	 * The number of file ids in the group (the largest plus one), 0 for a group not in the index.
	 */
	public int getChildCount(int group, byte check) {
		return this.validGroup(group) ? this.index.slotCounts[group] : 0;
	}

	public int getEntryCount(int group, byte check) {
		return this.getChildCount(group, check);
	}

	/**
	 * Sets what is kept once the loading is done: whether a group's stored bytes are dropped when
	 * it is split into files, and whether each file is dropped once it has been read.
	 */
	public void configure(boolean discardPacked, boolean discardUnpacked, byte check) {
		this.discardPacked = discardPacked;
		this.discardUnpacked = discardUnpacked ? 1 : 0;
	}

	/**
	 * The file ids of the group, or null.
	 */
	public int[] getChildIds(int group, int check) {
		if (!this.validGroup(group)) {
			return null;
		}
		int[] ids = this.index.entryOffsets[group];
		if (ids == null) {
			ids = new int[this.index.subCounts[group]];
			for (int i = 0; i < ids.length; i++) {
				ids[i] = i;
			}
		}
		return ids;
	}

	/**
	 * Whether the group's bytes are there; asking requests them.
	 */
	public boolean hasFile(int group, int check) {
		if (!this.validGroup(group)) {
			return false;
		}
		if (this.packed[group] != null || this.files[group] != null) {
			return true;
		}
		this.packed[group] = this.source.getGroup(group, 0);
		return this.packed[group] != null;
	}

	/** hasFile under the name the map elements' model loads (ObjectDefinition2) call. */
	public boolean requestFile(int group, int check) {
		return this.hasFile(group, check);
	}

	/** hasFile under the name the loading screen's sprite loads call before they read the group. */
	public boolean isAvailable(int group, int check) {
		return this.hasFile(group, check);
	}

	/** hasFile under the name SceneTile's model loads call before they read the group. */
	public boolean contains(int group, int check) {
		return this.hasFile(group, check);
	}

	public void prefetch(int group, int check) {
		this.hasFile(group, 0);
	}

	/** prefetch under the name the model and sprite caches call it by. */
	public void preload(int group, byte check) {
		this.prefetch(group, check);
	}

	/**
	 * Whether the file is in the index and its group's bytes are there; asking requests them.
	 */
	public boolean isFileReady(int group, int file, int check) {
		return this.validFile(group, file) && this.hasFile(group, check);
	}

	/**
	 * Whether every group of the archive is there; asking requests the missing ones.
	 */
	public boolean isComplete(int check) {
		if (!this.indexReady()) {
			return false;
		}
		boolean complete = true;
		for (int i = 0; i < this.index.entryIds.length; i++) {
			complete &= this.hasFile(this.index.entryIds[i], 0);
		}
		return complete;
	}

	/**
	 * The share of the archive's groups that are there, 0 to 100.
	 */
	public int getCompletion(int check) {
		if (!this.indexReady()) {
			return 0;
		}
		int count = this.index.entryIds.length;
		if (count == 0) {
			return 100;
		}
		int ready = 0;
		for (int i = 0; i < count; i++) {
			if (this.hasFile(this.index.entryIds[i], 0)) {
				ready++;
			}
		}
		return ready * 100 / count;
	}

	/**
	 * The file's bytes, or null while its group is loading or when it is not in the index.
	 */
	public byte[] getFile(int group, int file, int check) {
		if (!this.validFile(group, file)) {
			return null;
		}
		if (this.files[group] == null || this.files[group][file] == null) {
			if (!this.unpack(group)) {
				return null;
			}
		}
		byte[] data = this.files[group][file];
		if (data != null && this.discardUnpacked == 1) {
			this.files[group][file] = null;
		} else if (this.discardUnpacked == 2) {
			this.files[group] = null;
		}
		return data;
	}

	/** getFile under the name the script loader (RegionLoader.loadDefinition) calls. */
	public byte[] read(int group, int file, int check) {
		return getFile(group, file, check);
	}

	/**
	 * A file of an archive whose groups hold one file each, or whose only group holds them all.
	 */
	public byte[] getFile(int id, int check) {
		if (!this.indexReady()) {
			return null;
		}
		if (this.groups() == 1) {
			return this.getFile(0, id, check);
		}
		if (!this.validGroup(id)) {
			return null;
		}
		if (this.index.subCounts[id] == 1) {
			return this.getFile(id, this.getChildIds(id, check)[0], check);
		}
		throw new RuntimeException();
	}

	/** getFile(id) under the name the definitions read by one id call it by. */
	public byte[] readFile(int id, int check) {
		return this.getFile(id, check);
	}

	/**
	 * The file of an archive whose groups hold one file each, such as the frame bases; the same as
	 * getFile(id).
	 */
	public byte[] loadIndex(int id, int check) {
		return this.getFile(id, check);
	}

	/**
	 * The id of the group with the given name, or -1.
	 */
	public int lookupId(String name, byte check) {
		if (!this.indexReady() || this.index.fileIndex == null) {
			return -1;
		}
		int group = this.index.fileIndex.get(nameHash(name));
		return this.validGroup(group) ? group : -1;
	}

	/**
	 * Whether the archive has a group of that name.
	 */
	public boolean exists(String name, int check) {
		return this.lookupId(name, (byte) 0) >= 0;
	}

	/**
	 * Whether the group of that name is there; asking requests it.
	 */
	public boolean isLoaded(String name, int check) {
		int group = this.lookupId(name, (byte) 0);
		return group >= 0 && this.hasFile(group, check);
	}

	/**
	 * How much of the group of that name is there: 100 once it has arrived, else 0.
	 */
	public int loadPercent(String name, int check) {
		return this.isLoaded(name, check) ? 100 : 0;
	}

	/**
	 * Makes the native library of that name ready: its group must be in the archive (the library
	 * itself is served by its stand-in); a library not there yet fails the step.
	 */
	public void load(String name, int check) throws ScriptRegistry {
		if (!this.isLoaded(name, check)) {
			throw new ScriptRegistry(name, 0, null);
		}
		this.loadedLibraries.add(name);
	}

	public int lookup(String name, int check) {
		return this.loadPercent(name, check);
	}

	public byte[] getFileByName(String group, String file, int check) {
		int groupId = this.lookupId(group, (byte) 0);
		if (groupId < 0 || this.index.subIndexes == null || this.index.subIndexes[groupId] == null) {
			return null;
		}
		int fileId = this.index.subIndexes[groupId].get(nameHash(file));
		return this.getFile(groupId, fileId, check);
	}

	/**
	 * The checksum of the index, which the server compares with its own.
	 */
	public int getCrc(byte check) {
		return this.indexReady() ? this.index.checksum * -1666599461 : 0;
	}

	/**
	 * The hash names are filed under: 31 times the hash so far plus each char, over the lower-case
	 * name.
	 */
	static int nameHash(String name) {
		String lower = name.toLowerCase();
		int hash = 0;
		for (int i = 0; i < lower.length(); i++) {
			hash = (hash << 5) - hash + lower.charAt(i);
		}
		return hash;
	}

	/**
	 * Decompresses the group and splits it into its files. With several files the group ends in a
	 * chunk count; before it, for each chunk, the size of each file's part of the chunk, as the
	 * difference from the size of the part before, in four bytes. The chunks themselves come
	 * first, each holding the files' parts in file order.
	 */
	boolean unpack(int group) {
		if (!this.hasFile(group, 0)) {
			return false;
		}
		int[] ids = this.getChildIds(group, 0);
		byte[][] groupFiles = this.files[group];
		if (groupFiles == null) {
			groupFiles = new byte[this.index.slotCounts[group]][];
		}
		byte[] stored = this.packed[group];
		if (stored == null) {
			// The files were split before and one of them has since been dropped.
			this.files[group] = null;
			return false;
		}
		byte[] data = Mode.decompress(stored, 0);
		int count = ids.length;
		if (count == 1) {
			groupFiles[ids[0]] = data;
		} else {
			int chunks = data[data.length - 1] & 0xff;
			ByteBuffer2 table = new ByteBuffer2(data);
			int tableStart = data.length - 1 - chunks * count * 4;
			int[] sizes = new int[count];
			table.position = tableStart * -2044845443;
			for (int chunk = 0; chunk < chunks; chunk++) {
				int size = 0;
				for (int f = 0; f < count; f++) {
					size += table.readIntBE(0);
					sizes[f] += size;
				}
			}
			byte[][] out = new byte[count][];
			for (int f = 0; f < count; f++) {
				out[f] = new byte[sizes[f]];
				sizes[f] = 0;
			}
			table.position = tableStart * -2044845443;
			int offset = 0;
			for (int chunk = 0; chunk < chunks; chunk++) {
				int size = 0;
				for (int f = 0; f < count; f++) {
					size += table.readIntBE(0);
					System.arraycopy(data, offset, out[f], sizes[f], size);
					sizes[f] += size;
					offset += size;
				}
			}
			for (int f = 0; f < count; f++) {
				groupFiles[ids[f]] = out[f];
			}
		}
		if (this.discardPacked) {
			this.packed[group] = null;
		}
		this.files[group] = groupFiles;
		return true;
	}

	// The callers that save the client settings reach ClientSettingsPresets.saveConfigToCache
	// through the names below.

	public static void flushStore(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void reset(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void update(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void flush(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void apply(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void clear(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void resetStore(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void flushArchive(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void flushAll(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void sync(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void releaseAll(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void flushPending(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void invalidate(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

	public static void refreshAll(int check) {
		ClientSettingsPresets.saveConfigToCache();
	}

   // Script op 466: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp466(ScriptState state, int guard) {
      throw new AbsentScriptOp(466);
   }

   /**
    * The frame's camera step in camera modes 4 and 6 (DefinitionDecoder.redrawGameFrame): the point
    * the camera looks at (x EntityPlacement.lastTick, z ToggleState2.lastPing, which the game view
    * places the camera from in these modes) eases toward the focus, as mode 2's eases toward the
    * client's target (ViewportController.updateCameraSmoothing), elapsed milliseconds on.
    */
   static void renderFrame(long elapsed) {
      Point2 focus = ViewportState.focus.getTransform().translation;
      EntityPlacement.lastTick += -2079389527 * easeStep((int) focus.x - EntityPlacement.lastTick * -2104878183, elapsed);
      ToggleState2.lastPing += -1004640659 * easeStep((int) focus.z - ToggleState2.lastPing * 760583013, elapsed);
   }

   // A step of delta * elapsed / 320, at least one unit and never past delta (updateCameraSmoothing's).
   static int easeStep(int delta, long elapsed) {
      int step = (int) (elapsed * delta / 320L);
      if (delta > 0) {
         return step == 0 ? 1 : Math.min(step, delta);
      }
      return delta == 0 ? 0 : step == 0 ? -1 : Math.max(step, delta);
   }
}
