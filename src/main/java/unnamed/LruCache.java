package unnamed;

import java.lang.ref.SoftReference;

/**
 * Cache of objects keyed by long, bounded by the total size of its entries (1 each unless put
 * says otherwise). Entries sit in a NodeTable for lookup and in a queue from least to most
 * recently used; when a put would pass the capacity, entries leave from the least recent end.
 * clearTier lets entries that have gone unused for a number of calls be held through a soft
 * reference only, so the collector may take them under memory pressure; trim drops the entries it
 * has taken.
 */
public final class LruCache {

	/**
	 * One cached value: filed in the table through the node links, queued through older and newer.
	 */
	static final class Entry extends Node {
		Object value;
		SoftReference softValue;
		int size;
		int age;
		Entry older;
		Entry newer;

		Object get() {
			return this.value != null ? this.value : this.softValue.get();
		}
	}

	final int capacity;

	int remaining;

	final NodeTable table;

	// Sentinel of the queue: sentinel.newer is the least recently used entry.
	final Entry sentinel = new Entry();

	public LruCache(int capacity) {
		this(capacity, capacity);
	}

	/**
	 * buckets is a hint for the table size, rounded up to a power of two.
	 */
	public LruCache(int capacity, int buckets) {
		this.capacity = capacity;
		this.remaining = capacity;
		int size = 1;
		while (size + size <= buckets && size < 4096) {
			size += size;
		}
		this.table = new NodeTable(size);
		this.sentinel.older = this.sentinel;
		this.sentinel.newer = this.sentinel;
	}

	/**
	 * The value under key, or null. A hit becomes the most recently used entry and is held
	 * strongly again; an entry whose value the collector took is dropped.
	 */
	public Object get(long key) {
		Entry entry = (Entry) this.table.get(key);
		if (entry == null) {
			return null;
		}
		Object value = entry.get();
		if (value == null) {
			this.drop(entry);
			return null;
		}
		entry.value = value;
		entry.softValue = null;
		entry.age = 0;
		this.dequeue(entry);
		this.enqueue(entry);
		return value;
	}

	public void put(Object value, long key) {
		this.put(value, key, 1, 0);
	}

	/**
	 * Files value under key with the given size, replacing what was there, and evicts the least
	 * recently used entries until it fits. A size above the capacity throws.
	 */
	public void put(Object value, long key, int size, int check) {
		if (size > this.capacity) {
			throw new IllegalStateException();
		}
		this.remove(key, 0);
		this.remaining -= size;
		while (this.remaining < 0) {
			this.drop(this.sentinel.newer);
		}
		Entry entry = new Entry();
		entry.value = value;
		entry.size = size;
		this.table.put(entry, key);
		this.enqueue(entry);
	}

	/** The listener the effect manager gives its sprite cache (EffectManager.initialize). */
	HashLookup listener;

	public void setListener(HashLookup listener, byte guard) {
		this.listener = listener;
	}

	// What a finished sound buffer's count (BufferAccess3.readCountD) does to the cache
	// (EntityListener) is not in this part of the program.
	public void addEntry(int count) {
		throw new UnsupportedOperationException("a finished buffer's count is not in this part of the program");
	}

	// The effect manager files its sound buffers under these names: insert with size 1, update
	// with the buffer's own size.

	public void insert(Object value, long key) {
		this.put(value, key, 1, 0);
	}

	public void update(Object value, long key, int size, int check) {
		this.put(value, key, size, check);
	}

	public void remove(long key, int check) {
		Entry entry = (Entry) this.table.get(key);
		if (entry != null) {
			this.drop(entry);
		}
	}

	/**
	 * Ages every entry by one; an entry that reaches maxAge without a get is then held softly.
	 */
	public void clearTier(int maxAge, int check) {
		for (Entry entry = this.sentinel.newer; entry != this.sentinel; entry = entry.newer) {
			if (entry.value != null && ++entry.age >= maxAge) {
				entry.softValue = new SoftReference(entry.value);
				entry.value = null;
			}
		}
	}

	/**
	 * Drops the entries whose softly held value the collector has taken.
	 */
	public void trim(int check) {
		Entry entry = this.sentinel.newer;
		while (entry != this.sentinel) {
			Entry next = entry.newer;
			if (entry.get() == null) {
				this.drop(entry);
			}
			entry = next;
		}
	}

	public void clear(int check) {
		while (this.sentinel.newer != this.sentinel) {
			this.drop(this.sentinel.newer);
		}
		this.remaining = this.capacity;
	}

	public void clear(byte check) {
		this.clear(0);
	}

	void drop(Entry entry) {
		entry.unlink(0);
		this.dequeue(entry);
		this.remaining += entry.size;
	}

	void enqueue(Entry entry) {
		entry.older = this.sentinel.older;
		entry.newer = this.sentinel;
		entry.older.newer = entry;
		this.sentinel.older = entry;
	}

	void dequeue(Entry entry) {
		if (entry.older != null) {
			entry.older.newer = entry.newer;
			entry.newer.older = entry.older;
			entry.older = null;
			entry.newer = null;
		}
	}

	/**
	 * Adds a menu entry. Entries sharing a key (the target they act on) are filed in one
	 * EntryList, the one in use for that key, else the spare one ChatFlag.table keeps for it, else
	 * a new one named after the target; the lists stay in EntryCache.activeLists in rank order.
	 */
	static void insertMenuEntry(String name, String target, int cursor, int opcode, int itemId, long arg, int x, int y, boolean enabled, boolean locked, long key, boolean hidden, int guard) {
		MenuItem entry = new MenuItem(name, target, cursor, opcode, itemId, arg, x, y, enabled, locked, key, hidden);
		EntryList list;
		for (list = (EntryList) EntryCache.activeLists.first(-927939494); list != null; list = (EntryList) EntryCache.activeLists.next(1016420194)) {
			if (list.key * -3545590250604181279L == key) {
				break;
			}
		}
		if (list == null) {
			list = (EntryList) ChatFlag.table.get(key);
			if (list == null) {
				list = new EntryList(target);
			}
			list.unlink(0);
			list.key = key * 7863879224277138209L;
			ChatFlag.activeCount += 1967144599;
		}
		list.insertEntry(entry, -417977925);
		// The head rank may have changed, so the list is filed again.
		SlotTable.sortInsert(list, 1137012507);
	}

	/**
	 * insertMenuEntry under the name the scene's object options are added by.
	 */
	static void addMenuEntry(String name, String target, int cursor, int opcode, int itemId, int arg, int x, int y, boolean enabled, boolean locked, int key, boolean hidden, int guard) {
		insertMenuEntry(name, target, cursor, opcode, itemId, arg, x, y, enabled, locked, key, hidden, guard);
	}

	/**
	 * insertMenuEntry under the name SequenceTrigger adds the map markers' object options by.
	 */
	static void addOption(String name, String target, int cursor, int opcode, int itemId, int arg, int x, int y, boolean enabled, boolean locked, int key, boolean hidden, int guard) {
		insertMenuEntry(name, target, cursor, opcode, itemId, arg, x, y, enabled, locked, key, hidden, guard);
	}

	/**
	 * RegionLoader.openBrowser's launcher for mode 1, the mac: opens url with the system's open
	 * command. The other modes are BaseCameraWidget.openUrl's; target names the page's window.
	 */
	public static void launch(String url, int mode, String target, byte guard) {
		if (mode != 1) {
			BaseCameraWidget.openUrl(url, mode, -1377026283);
			return;
		}
		try {
			Runtime.getRuntime().exec(new String[] {"open", url});
		} catch (java.io.IOException e) {
			// no launcher to open it with
		}
	}

   // Script op 35: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp35(ScriptState state, int guard) {
      throw new AbsentScriptOp(35);
   }

   // Script op 191: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp191(ScriptState state, int guard) {
      throw new AbsentScriptOp(191);
   }

   // Script op 236: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp236(ScriptState state, int guard) {
      throw new AbsentScriptOp(236);
   }

   // Script op 395: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp395(ScriptState state, int guard) {
      throw new AbsentScriptOp(395);
   }
}
