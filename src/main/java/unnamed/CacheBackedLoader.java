/*
 * Loads one group of chunks from a shared data store and decodes each chunk into a ModelDecoder
 * entry, then answers per-entry flag queries. Each chunk begins with a smart-encoded sub-index id,
 * and decoding waits until every such sub-index is present in the index store. loadChunks,
 * loadEntries and ensureLoaded all run the same steps: fetch the raw chunks once, check that every
 * sub-index is present, load each sub-index once into a local queue, decode, then drop the raw
 * chunks. Both stores are static and shared by all instances, so one of the bind methods must run
 * before any load. The flag queries read entries directly, so they need a load that has returned
 * true.
 */
package unnamed;

public class CacheBackedLoader extends AbstractResource {

	/**
	 * Raw chunks read from the data store, kept until they are decoded into {@link #entries}.
	 */
	byte[][] rawChunks;
	/**
	 * The store that provides the sub-index each chunk refers to.
	 */
	static ArchiveStore indexStore;
	/**
	 * The group this loader reads, kept in encoded form.
	 */
	int groupId;
	/**
	 * The store that holds the chunks of the group.
	 */
	static ArchiveStore dataStore;
	/**
	 * The decoded entries of the group.
	 */
	ModelDecoder[] entries;

	/**
	 * Reads hasSmooth of entry i. Any runtime exception, such as a null entries array before
	 * loading or an out-of-range index, goes to MapRegionLoader.wrapException with a call tag, and
	 * the result is thrown.
	 */
	public boolean isEntryKnown(int i, int check) {
		try {
			return entries[i].hasSmooth;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.p(" + ')');
		}
	}

	public boolean isEntryGranted(int i, byte check) {
		try {
			return entries[i].hasAlpha;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.x(" + ')');
		}
	}

	public boolean isEntryUnlocked(int i, byte check) {
		try {
			return entries[i].hasTransparency;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.t(" + ')');
		}
	}

	/**
	 * Replaces the static stores used by every loader. Loads synchronize on both stores, so they
	 * throw if this has not run first.
	 */
	public static void bindSources(ArchiveStore dataStore, ArchiveStore indexStore, int i) {
		CacheBackedLoader.dataStore = dataStore;
		CacheBackedLoader.indexStore = indexStore;
	}

	/**
	 * Same assignment as bindSources.
	 */
	public static void bindLoaders(ArchiveStore dataStore, ArchiveStore indexStore, int i) {
		CacheBackedLoader.dataStore = dataStore;
		CacheBackedLoader.indexStore = indexStore;
	}

	/**
	 * Same assignment as bindSources.
	 */
	public static void bindStores(ArchiveStore dataStore, ArchiveStore indexStore, int i) {
		CacheBackedLoader.dataStore = dataStore;
		CacheBackedLoader.indexStore = indexStore;
	}

	public boolean isUnlockedAt(int i) {
		return this.entries[i].hasTransparency;
	}

	/**
	 * Same assignment as bindSources.
	 */
	public static void bindEncoders(ArchiveStore dataStore, ArchiveStore indexStore, int i) {
		CacheBackedLoader.dataStore = dataStore;
		CacheBackedLoader.indexStore = indexStore;
	}

	/**
	 * Creates a loader for the given group.
	 *
	 * @param index The group id.
	 */
	public CacheBackedLoader(int index) {
		super();
		// The id is stored multiplied by a fixed constant. Every store call passes groupId times a
		// second constant, not the raw field.
		groupId = index * -1954596233;
	}

	public boolean loadChunks() {
		// A non-null entries array marks a finished load, so repeat calls return at once.
		if (null != entries)
			return true;
		// Raw chunks are fetched only once. A later call that returned false keeps them, so a
		// retry skips the fetch.
		if (null == rawChunks) {
			synchronized (dataStore) {
				// If the group is absent, the method returns false before allocating anything, and
				// the caller may retry.
				if (!dataStore.hasFile(groupId * 1672003399, -1958765220))
					return false;
				int[] gids = dataStore.getChildIds(groupId * 1672003399, -463032044);
				// One slot per child id, filled in the order that getChildIds returns.
				rawChunks = (new byte[gids.length][]);
				for (int index = 0; index < gids.length; index++)
					rawChunks[index] = dataStore.getFile(1672003399 * groupId, gids[index], 790628755);
			}
		}
		// Each chunk's leading smart value names its sub-index. The &= keeps checking every chunk
		// after a missing one, with no short-circuit.
		boolean ready = true;
		for (int i = 0; i < rawChunks.length; i++) {
			byte[] chunk = rawChunks[i];
			ByteBuffer2 buf = new ByteBuffer2(chunk);
			buf.position = -2044845443;
			int sub = buf.readUShortSmart((byte) -21);
			synchronized (indexStore) {
				ready &= indexStore.hasFile(sub, 2046597943);
			}
		}
		// Any missing sub-index leaves entries null and rawChunks kept, ready for the next
		// attempt.
		if (!ready)
			return false;
		// Holds the stubs loaded during this call, so chunks that name the same sub-index share
		// one IndexStub. The lookup is a linear walk.
		EventQueue3 byIndexId = new EventQueue3();
		int[] eids;
		synchronized (dataStore) {
			// Entries are sized by the child count and filled at the child ids, so the array is
			// indexed by child id. With a count of 4 and ids {0, 3}, chunk 0 goes to entries[0],
			// chunk 1 goes to entries[3], and slots 1 and 2 stay null.
			entries = new ModelDecoder[dataStore.getChildCount(1672003399 * groupId, (byte) 5)];
			eids = dataStore.getChildIds(groupId * 1672003399, -205443383);
		}
		// Pairs rawChunks[ci] with eids[ci], which relies on getChildIds returning ids in the same
		// order as when the chunks were fetched.
		for (int ci = 0; ci < eids.length; ci++) {
			byte[] chunk = rawChunks[ci];
			ByteBuffer2 buf = new ByteBuffer2(chunk);
			buf.position = -2044845443;
			int subIdx = buf.readUShortSmart((byte) -52);
			IndexStub subStub = null;
			for (IndexStub stub = (IndexStub) byIndexId.first(-844929770); null != stub; stub = (IndexStub) byIndexId.next(1013683590))
				if (subIdx == stub.id * -1639401041) {
					subStub = stub;
					break;
				}
			// On a miss, the sub-index is loaded under the indexStore lock and queued for reuse by
			// later chunks.
			if (null == subStub) {
				synchronized (indexStore) {
					subStub = new IndexStub(subIdx, indexStore.loadIndex(subIdx, 1430939991));
				}
				byIndexId.add(subStub, -310046356);
			}
			entries[eids[ci]] = new ModelDecoder(chunk, subStub);
		}
		// Raw chunks are released once decoded. From now on the non-null entries array
		// short-circuits every load.
		rawChunks = (byte[][]) null;
		return true;
	}

	/**
	 * Runs the same steps as loadChunks, with the same results on a missing group or sub-index.
	 */
	public boolean loadEntries() {
		if (null != entries)
			return true;
		if (null == rawChunks) {
			synchronized (dataStore) {
				if (!dataStore.hasFile(groupId * 1672003399, -2069589919))
					return false;
				int[] gids = dataStore.getChildIds(groupId * 1672003399, -2070330456);
				rawChunks = (new byte[gids.length][]);
				for (int index = 0; index < gids.length; index++)
					rawChunks[index] = dataStore.getFile(1672003399 * groupId, gids[index], 751901676);
			}
		}
		boolean ready = true;
		for (int i = 0; i < rawChunks.length; i++) {
			byte[] chunk = rawChunks[i];
			ByteBuffer2 buf = new ByteBuffer2(chunk);
			buf.position = -2044845443;
			int sub = buf.readUShortSmart((byte) -56);
			synchronized (indexStore) {
				ready &= indexStore.hasFile(sub, 1678400602);
			}
		}
		if (!ready)
			return false;
		EventQueue3 byIndexId = new EventQueue3();
		int[] eids;
		synchronized (dataStore) {
			entries = new ModelDecoder[dataStore.getChildCount(1672003399 * groupId, (byte) -3)];
			eids = dataStore.getChildIds(groupId * 1672003399, -1250905902);
		}
		for (int ci = 0; ci < eids.length; ci++) {
			byte[] chunk = rawChunks[ci];
			ByteBuffer2 buf = new ByteBuffer2(chunk);
			buf.position = -2044845443;
			int subIdx = buf.readUShortSmart((byte) -74);
			IndexStub subStub = null;
			for (IndexStub stub = (IndexStub) byIndexId.first(-1313195993); null != stub; stub = (IndexStub) byIndexId.next(-189936315))
				if (subIdx == stub.id * -1639401041) {
					subStub = stub;
					break;
				}
			if (null == subStub) {
				synchronized (indexStore) {
					subStub = new IndexStub(subIdx, indexStore.loadIndex(subIdx, 817698878));
				}
				byIndexId.add(subStub, -1311498987);
			}
			entries[eids[ci]] = new ModelDecoder(chunk, subStub);
		}
		rawChunks = (byte[][]) null;
		return true;
	}

	/**
	 * Runs the same steps as loadChunks, but also passes any runtime exception to
	 * MapRegionLoader.wrapException with a call tag.
	 */
	public boolean ensureLoaded(byte i) {
		try {
			if (null != this.entries) {
				return true;
			} else {
				if (null == this.rawChunks) {
					synchronized (dataStore) {
						if (!dataStore.hasFile(1672003399 * this.groupId, -2106794767)) {
							return false;
						}

						int[] container = dataStore.getChildIds(1672003399 * this.groupId, -659000387);
						this.rawChunks = new byte[container.length][];

						for (int member = 0; member < container.length; ++member) {
							this.rawChunks[member] = dataStore.getFile(1672003399 * this.groupId, container[member], 501928969);
						}
					}
				}

				boolean loaded = true;
				int identifier = 0;

				byte[] index;
				while (identifier < this.rawChunks.length) {
					index = this.rawChunks[identifier];
					ByteBuffer2 stream = new ByteBuffer2(index);
					stream.position = -2044845443;
					int identifiers = stream.readUShortSmart((byte) -61);
					synchronized (indexStore) {
						loaded &= indexStore.hasFile(identifiers, 1607616545);
					}

					++identifier;
				}

				if (!loaded) {
					return false;
				} else {
					EventQueue3 buffers = new EventQueue3();
					int[] indices;
					synchronized (dataStore) {
						this.entries = new ModelDecoder[dataStore.getChildCount(this.groupId * 1672003399, (byte) -12)];
						indices = dataStore.getChildIds(this.groupId * 1672003399, 1053482283);
					}

					for (identifier = 0; identifier < indices.length; ++identifier) {
						index = this.rawChunks[identifier];
						ByteBuffer2 buffer = new ByteBuffer2(index);
						buffer.position = -2044845443;
						int child = buffer.readUShortSmart((byte) -44);
						IndexStub stub = null;

						for (IndexStub indexStub = (IndexStub) buffers.first(-1254011506); null != indexStub; indexStub = (IndexStub) buffers.next(-1052124594)) {
							if (child == -1639401041 * indexStub.id) {
								stub = indexStub;
								break;
							}
						}

						if (null == stub) {
							synchronized (indexStore) {
								stub = new IndexStub(child, indexStore.loadIndex(child, 609159036));
							}

							buffers.add(stub, -2081059661);
						}

						this.entries[indices[identifier]] = new ModelDecoder(index, stub);
					}

					this.rawChunks = (byte[][]) null;
					return true;
				}
			}
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.a(" + ')');
		}
	}

	public boolean isUnlockedEntry(int i) {
		return entries[i].hasTransparency;
	}

	public boolean isKnownAt(int i) {
		return entries[i].hasSmooth;
	}

	public boolean isKnownEntry(int i) {
		return entries[i].hasSmooth;
	}

	/**
	 * Returns a category code for a ranked entry. The tests run in a fixed order, and the first
	 * one that matches wins.
	 */
	public static int classifyKind(RankedEntry attacker, int i) {
		try {
			// An active chat flag overrides every other test and yields 6.
			if (ChatFlag.active)
				return 6;
			if (null == attacker) {
				if (i == 771871497)
					throw new IllegalStateException();
				// A null entry yields 0.
				return 0;
			}
			// The rank is multiplied by a constant before the tests use it.
			int species = attacker.rank * 522913343;

			if (SequenceTrigger.isSpecialWidget(species, (byte) 33))
				return 1;
			// Because the order is fixed, a value that passes several tests gets the earliest
			// code. For example, 16 returns 8 only if every earlier test fails, and any other
			// value that fails them all gets 5.
			if (Cache.isRankCached(species, (byte) -22))
				return 2;
			if (ScriptOps7.isTrackedEventType(species, (byte) 54)) {
				if (i == 771871497)
					throw new IllegalStateException();
				return 3;
			}
			if (ScriptVarCodec.isTypeCode(species, (byte) 53))
				return 4;
			if (ItemRecord.isSpecialCode(species, (byte) 11))
				return 7;
			if (16 == species)
				return 8;
			else
				return 5;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.am(" + ')');
		}
	}

	/**
	 * Stores cellKey and cellValue at position cellx of the CellTable chosen by i and isGlobal,
	 * creating the table or growing its arrays as needed.
	 */
	static void putCell(int i, int cellx, int cellKey, int cellValue, boolean isGlobal, int check) {
		try {
			if (isGlobal) {
				if (check >= -1544973729)
					throw new IllegalStateException();
			}
			int flag = isGlobal ? -2147483648 : 0;
			// The sign-extended flag sets the high bits of the key, so global and non-global
			// tables for the same non-negative i get different keys. For example, i = 5 gives key
			// 5, or -2147483643 when global.
			long key = (long) i | (long) flag;
			CellTable table = (CellTable) CellTable.cells.get(key);
			if (null == table) {
				table = new CellTable();
				// Registers a new table under its key, so later calls with the same i and scope
				// update the same table.
				CellTable.cells.put(table, key);
			}
			// Grows both arrays to exactly cellx + 1, which assumes keys and values have the same
			// length. With a length of 2 and cellx 4, slots 0 and 1 are copied, slots 2 and 3
			// become key -1 and value 0, and slot 4 is written below. A negative cellx fails with
			// an index exception, which is wrapped.
			if (table.keys.length <= cellx) {
				int[] newKeys = new int[cellx + 1];
				int[] newValues = new int[cellx + 1];
				int slot;
				for (slot = 0; slot < table.keys.length; slot++) {
					newKeys[slot] = table.keys[slot];
					newValues[slot] = table.values[slot];
				}
				for (/**/; slot < cellx; slot++) {
					newKeys[slot] = -1;
					newValues[slot] = 0;
				}
				table.keys = newKeys;
				table.values = newValues;
			}
			table.keys[cellx] = cellKey;
			table.values[cellx] = cellValue;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "alc.w(" + ')');
		}
	}
}
