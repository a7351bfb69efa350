/*
 * Caches EntityPlacement records by int key, building each on a miss from a file in dataStore's
 * active archive. Lookups check primaryCache under its lock, read and parse bytes under
 * dataStore's lock, then store the new entity in primaryCache. Removal, clearing and trimming act
 * on primaryCache and then secondaryCache, each under its own lock, and no lock is held while
 * another is taken. Two static script operations also work the ScriptState stacks.
 */
package unnamed;

public class EntryCache
{
	final ArchiveStore indexStore;

	/**
	 * The only cache the lookup methods fill, keyed by the int passed to them.
	 */
	final LruCache primaryCache;

	/**
	 * Not read by the lookup methods; it is only emptied, trimmed and pruned alongside
	 * primaryCache.
	 */
	LruCache secondaryCache;

	final ArchiveStore dataStore;

	public static ArchiveStore defaultStore;

	/** The entry lists in use, kept in key order (SlotTable.sortInsert). */
	public static NodeList activeLists = new NodeList();

	/**
	 * The emptied entry lists, keyed by their last entry's timestamp: the table EntryList hands
	 * itself to (ChatFlag.table), under this name.
	 */
	static NodeTable archive = ChatFlag.table;

	static int size;

	/** The menu's entries in the order they were added: ChatFlag.entries, under this name. */
	static ChatDelete pending = ChatFlag.entries;

	static int totalSize;

	/** The iterator over the menu's entries (pending); the reset restarts it. */
	static CircularListIterator queue = new CircularListIterator(pending);

	/** The component whose sprites the menu reset releases (SpriteRegistry.release). */
	static Widget spriteTable;

	/**
	 * Returns the cached entity on a hit; only a miss reads dataStore, exactly as fetchEntry and
	 * getEntry also do.
	 */
	public EntityPlacement getEntryUncached(int key) {
		EntityPlacement entity;
		synchronized(primaryCache) {
			entity = (EntityPlacement) primaryCache.get(key);
		}
		if(null != entity) {
			return entity;
		}

		byte[] data;
		synchronized(dataStore) {
			// ArchiveConfig.active must be set before any miss, since its id picks the archive
			// read here.
			data = dataStore.getFile(ArchiveConfig.active.id * 646641047, key, 1372144194);
		}
		entity = new EntityPlacement();
		entity.context = this;
		// A null result skips parsing, so a default EntityPlacement is still cached and returned
		// for that key.
		if(null != data) {
			entity.readRecord(new ByteBuffer2(data), -1482492615);
		}

		synchronized(primaryCache) {
			// The entity is stored only after readRecord finishes, so no other lookup gets a
			// half-read record from this cache.
			primaryCache.put(entity, key);
		}

		return entity;
	}

	/**
	 * Drops key from both caches so the next lookup reloads it; evictEntry, discardEntry,
	 * dropEntry and purgeEntry do the same.
	 */
	public void removeEntry(int key) {
		synchronized(this.primaryCache) {
			this.primaryCache.remove(key, -902344419);
		}
		synchronized(this.secondaryCache) {
			this.secondaryCache.remove(key, -754374407);
		}
	}

	public EntityPlacement fetchEntry(int key) {
		EntityPlacement entity;
		synchronized(primaryCache) {
			entity = (EntityPlacement) primaryCache.get(key);
		}
		if(null != entity) {
			return entity;
		}

		byte[] data;
		synchronized(dataStore) {
			data = dataStore.getFile(ArchiveConfig.active.id * 646641047, key, -444425462);
		}
		entity = new EntityPlacement();
		entity.context = this;
		if(null != data) {
			entity.readRecord(new ByteBuffer2(data), -321969327);
		}

		synchronized(primaryCache) {
			primaryCache.put(entity, key);
		}

		return entity;
	}

	/**
	 * Empties both caches whatever key is passed; resetAll, flushAll and invalidateAll do the same
	 * without the wrapping handler.
	 */
	public void reset(int key) {
		try {
			synchronized(this.primaryCache) {
				this.primaryCache.clear(1537249763);
			}
			synchronized(this.secondaryCache) {
				this.secondaryCache.clear(1537249763);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qg.x(" + ')');
		}
	}

	/**
	 * Calls trim on both caches; clearSoftRefs, clearWeakRefs, clearCounts and clearOne do the
	 * same, differing only in the argument passed.
	 */
	public void clearCache() {
        synchronized(this.primaryCache) {
            this.primaryCache.trim(2060853955);
        }

        synchronized(this.secondaryCache) {
            this.secondaryCache.trim(2130905974);
        }
    }

	public void clearSoftRefs() {
		synchronized(this.primaryCache) {
			this.primaryCache.trim(2118570864);
		}

		synchronized(this.secondaryCache) {
			this.secondaryCache.trim(2138582042);
		}
	}

	public void clearWeakRefs() {
		synchronized(this.primaryCache) {
			this.primaryCache.trim(2042597077);
		}
		synchronized(this.secondaryCache) {
			this.secondaryCache.trim(2112245559);
		}
	}

	public void evictEntry(int key, int length) {
        try {
            synchronized(this.primaryCache) {
                this.primaryCache.remove(key, -1511493344);
            }
            synchronized(this.secondaryCache) {
                this.secondaryCache.remove(key, -1071195270);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qg.t(" + ')');
        }
	}

	public void discardEntry(int key) {
		synchronized(primaryCache) {
			primaryCache.remove(key, -564505799);
		}
		synchronized(secondaryCache) {
			secondaryCache.remove(key, -1273067054);
		}
	}

    public void dropEntry(int key) {
		synchronized(this.primaryCache) {
			this.primaryCache.remove(key, -586648723);
		}
		synchronized(this.secondaryCache) {
			this.secondaryCache.remove(key, -477994493);
		}
	}

	public void resetAll() {
		synchronized(primaryCache) {
			primaryCache.clear(1537249763);
		}
		synchronized(secondaryCache) {
			secondaryCache.clear(1537249763);
		}
	}

	public void flushAll() {
		synchronized(this.primaryCache) {
			this.primaryCache.clear(1537249763);
		}
		synchronized(this.secondaryCache) {
			this.secondaryCache.clear(1537249763);
		}
	}

	public void invalidateAll() {
        synchronized(this.primaryCache) {
            this.primaryCache.clear(1537249763);
        }
        synchronized(this.secondaryCache) {
            this.secondaryCache.clear(1537249763);
        }
    }

	public void clearCounts() {
		synchronized(this.primaryCache) {
			this.primaryCache.trim(2010645229);
		}
		synchronized(this.secondaryCache) {
			this.secondaryCache.trim(2083280907);
		}
	}
	public void purgeEntry(int key) {
        synchronized(primaryCache) {
            primaryCache.remove(key, -1525176787);
        }
        synchronized(secondaryCache) {
            secondaryCache.remove(key, -990970181);
        }
    }



	/**
	 * Trims both caches as clearCache does, with errors wrapped as qg.a().
	 */
	public void clearOne(int key) {
        try {
            synchronized(this.primaryCache) {
                this.primaryCache.trim(1996702119);
            }
            synchronized(this.secondaryCache) {
                this.secondaryCache.trim(2123287156);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qg.a(" + ')');
        }
	}

	/**
	 * Same read-through as fetchEntry, with any RuntimeException, including one from readRecord,
	 * wrapped as qg.o().
	 */
	public EntityPlacement getEntry(int key, int length) {
        try {
            EntityPlacement object;
            synchronized(this.primaryCache) {
                object = (EntityPlacement) this.primaryCache.get(key);
            }

            if(null != object) {
                return object;
            }

            byte[] data;
            synchronized(dataStore) {
                data = this.dataStore.getFile(ArchiveConfig.active.id * 646641047, key, 652653139);
            }

            object = new EntityPlacement();
            object.context = this;
            if(null != data) {
                object.readRecord(new ByteBuffer2(data), 503990250);
            }

            synchronized(this.primaryCache) {
                this.primaryCache.put(object, key);
            }

            return object;
        } catch (RuntimeException runtimeexception) {
            throw MapRegionLoader.wrapException(runtimeexception, "qg.o(" + ')');
        }
	}


	/**
	 * Creates primaryCache with 64 and secondaryCache with 20, then has dataStore prefetch the
	 * active archive; this.dataStore must be assigned before that call, and ArchiveConfig.active
	 * must already be set.
	 */
	public EntryCache(ClientConfig3 clientConfig, ConfigSource source, ArchiveStore dataStore, ArchiveStore indexStore) {
		try {
			primaryCache = new LruCache(64);
            secondaryCache = new LruCache(20);
			this.indexStore                  = indexStore;
			this.dataStore                   = dataStore;
			this.dataStore.prefetch(646641047 * ArchiveConfig.active.id, (byte)-24);
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "qg.<init>(" + ')');
		}
	}

	/**
	 * Pops an item id, looks it up through ItemRegistry.loader and writes a number derived from
	 * its value field back onto the int stack.
	 */
	static final void pushItemValue(ScriptState state, byte arg) {
		try {
			int i = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ItemRegistry.loader.lookup(i, 1804236002).value * -2124597211;
		} catch (RuntimeException runtimeexception) {
			throw MapRegionLoader.wrapException(runtimeexception, "qg.acj(" + ')');
		}
	}

	/**
	 * Pops one string from the object stack and hands it to ModelDefinition.sendChatMessage with
	 * false as the flag.
	 */
	static final void runStringCommand(ScriptState state, byte arg) {
		try {
			ModelDefinition.sendChatMessage((String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393], false, 1482389083);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "qg.xe(" + ')');
		}
	}

}
