/*
 * Keeps two LRU caches of 64 entries each in front of an archive store. get and load look an id up
 * in primary and, on a miss, read that id's file from fileStore, decode it into a CacheEntry3 and
 * put it in primary. Secondary is only cleared, has keys removed or is replaced, alongside
 * primary. Each cache and the file store are locked on their own object one at a time, so no
 * method holds two locks at once, and emptying both caches is two separate steps. The reset-style
 * methods swap in new caches instead of clearing the old ones.
 */
package unnamed;

public class DualCache {

	/**
	 * Source of the entries' bytes. get and load lock it around getFile, and the constructor
	 * prefetches the same archive id that they read.
	 */
	final ArchiveStore fileStore;
	final ArchiveStore indexStore;
	LruCache secondary;
	public static final int PRIMARY_CAPACITY = 64;
	/**
	 * Maps an id to its decoded CacheEntry3. It is the only cache that get and load consult.
	 */
	LruCache primary;
	public static final int SECONDARY_CAPACITY = 64;


	/**
	 * Empties primary, then secondary, each under its own lock. A get that runs between the two
	 * blocks can refill primary before secondary is cleared.
	 */
	public void clear() {
		synchronized (this.primary) {
			this.primary.clear(1999752177);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1874127622);
		}

	}

	/**
	 * Drops one id from both caches, so the next get for it reads the file store again.
	 */
	public void removeEntry(int key) {
		synchronized (this.primary) {
			this.primary.remove(key, -1299648900);
		}

		synchronized (this.secondary) {
			this.secondary.remove(key, -1226835958);
		}

	}

	/**
	 * Builds fresh caches with the given capacities, which drops every cached entry. The fields
	 * are reassigned without a lock, so a thread already inside a synchronized block keeps using
	 * the old instance.
	 */
	public void reset(int primarySize, int secondarySize, byte unused) {
		try {
			this.primary = new LruCache(primarySize);
			this.secondary = new LruCache(secondarySize);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.a(" + ')');
		}
	}

	/**
	 * Ignores its argument and empties both caches in turn, like clear.
	 */
	public void compact(int unused) {
		try {
			synchronized (this.primary) {
				this.primary.clear(2133356201);
			}

			synchronized (this.secondary) {
				this.secondary.clear(1959926287);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.t(" + ')');
		}
	}

	/**
	 * Starts both caches at 64 entries, matching the two constants, and asks fileStore to prefetch
	 * the archive that get and load read from.
	 */
	public DualCache(ClientConfig3 config, ConfigSource source, ArchiveStore fileStore, ArchiveStore indexStore) {
		try {
			this.primary = new LruCache(64);
			this.secondary = new LruCache(64);
			this.fileStore = fileStore;
			this.indexStore = indexStore;
			this.fileStore.prefetch(ArchiveConfig.config.id * 646641047, (byte)-11);
			Math.random();
			Math.random();
			Math.random();
			Math.random();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.<init>(" + ')');
		}
	}

	/**
	 * Trims nothing selectively: both caches are emptied whole.
	 */
	public void trim(int unused) {
		try {
			synchronized (this.primary) {
				this.primary.clear(1537249763);
			}

			synchronized (this.secondary) {
				this.secondary.clear(1537249763);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.p(" + ')');
		}
	}

	/**
	 * Another method that empties both caches one after the other. clearBoth, clearCaches,
	 * emptyCaches and flushAll do the same.
	 */
	public void clearAll() {
		synchronized (this.primary) {
			this.primary.clear(1537249763);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1537249763);
		}

	}

	/**
	 * Does the same replacement as reset, without the exception wrapping. resetSizes and setSizes
	 * are identical.
	 */
	public void initSizes(int primarySize, int secondarySize) {
		this.primary = new LruCache(primarySize);
		this.secondary = new LruCache(secondarySize);
	}

	public void resetSizes(int primarySize, int secondarySize) {
		this.primary = new LruCache(primarySize);
		this.secondary = new LruCache(secondarySize);
	}

	public void setSizes(int primarySize, int secondarySize) {
		this.primary = new LruCache(primarySize);
		this.secondary = new LruCache(secondarySize);
	}

	/**
	 * Removes the key from primary and then from secondary, wrapping any failure.
	 */
	public void evict(int key, int unused) {
		try {
			synchronized (this.primary) {
				this.primary.remove(key, -1880404437);
			}

			synchronized (this.secondary) {
				this.secondary.remove(key, -1722742300);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.x(" + ')');
		}
	}

	/**
	 * Returns the cached entry, or builds one. On a miss, the file is read under the fileStore
	 * lock with no cache lock held, decoded into a new CacheEntry3 whose store points back here,
	 * and put into primary. When getFile returns null, the entry is still created and cached
	 * without being decoded, so later calls return that same entry instead of asking the store
	 * again. Two callers missing the same id at once may each build and put an entry.
	 */
	public CacheEntry3 get(int id) {
		CacheEntry3 cached;
		synchronized (this.primary) {
			cached = (CacheEntry3) this.primary.get(id);
		}

		if (cached != null) {
			return cached;
		} else {
			byte[] data;
			synchronized (this.fileStore) {
				data = this.fileStore.getFile(ArchiveConfig.config.id * 646641047, id, 1123078730);
			}

			CacheEntry3 entry = new CacheEntry3();
			entry.store = this;
			if(data != null)
				entry.decodeUntil(new ByteBuffer2(data), 1382318947);


			synchronized (this.primary) {
				this.primary.put(entry, id);
				return entry;
			}
		}
	}

	public void removeKey(int key) {
		synchronized (this.primary) {
			this.primary.remove(key, -1295656026);
		}

		synchronized (this.secondary) {
			this.secondary.remove(key, -769117710);
		}

	}

	public void flushAll() {
		synchronized (this.primary) {
			this.primary.clear(1991271839);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1889195260);
		}

	}

	/**
	 * Follows the same lookup-then-read path as get, with failures wrapped by
	 * MapRegionLoader.wrapException.
	 */
	public CacheEntry3 load(int id, int unused) {
		try {
			CacheEntry3 cached;
			synchronized (this.primary) {
				cached = (CacheEntry3) this.primary.get(id);
			}

			if (cached != null) {
				return cached;
			} else {
				byte[] data;
				synchronized (this.fileStore) {
					data = this.fileStore.getFile(ArchiveConfig.config.id * 646641047, id, -1185616776);
				}

				CacheEntry3 entry = new CacheEntry3();
				entry.store = this;
				if (data != null) {
					entry.decodeUntil(new ByteBuffer2(data), 1227409640);
				}

				synchronized (this.primary) {
					this.primary.put(entry, id);
					return entry;
				}
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.o(" + ')');
		}
	}

	public void clearBoth() {
		synchronized (this.primary) {
			this.primary.clear(1537249763);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1537249763);
		}

	}

	public void clearCaches() {
		synchronized (this.primary) {
			this.primary.clear(1537249763);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1537249763);
		}

	}

	public void remove(int key) {
		synchronized (this.primary) {
			this.primary.remove(key, -883383131);
		}

		synchronized (this.secondary) {
			this.secondary.remove(key, -1888642022);
		}

	}

	public void emptyCaches() {
		synchronized (this.primary) {
			this.primary.clear(1537249763);
		}

		synchronized (this.secondary) {
			this.secondary.clear(1537249763);
		}

	}

	final static void runCommand(ScriptState state, int unused) {
		try {
			// pops a string argument from the script's object stack
			ClientEvents.sendNamedMessage((String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393], (byte) 125);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.xq(" + ')');
		}
	}

	/**
	 * Gives the char count plus one. For example, "abc" gives 4, and ScriptVarCodec adds this to
	 * the key's two bytes when sizing a String value. A null text raises a NullPointerException,
	 * which is then wrapped.
	 */
	public static int stringLength(String text, int unused) {
		try {
			return text.length() + 1;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yy.j(" + ')');
		}
	}

	public static Cell sharedCache;
	public static int sharedCounter;

	/** reset under the name the map view (Camera.secondaryBuffer) calls. */
	public void resize(int primarySize, int secondarySize, byte unused) {
		this.reset(primarySize, secondarySize, unused);
	}

	// What the reconnection does after the client state is reset and before the first packet is
	// decoded (the first login calls FontRenderer.reset there): not in this part of the program, so
	// it does nothing here.
	static void reload(boolean reconnect, int guard) {
	}
}
