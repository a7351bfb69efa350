/*
 * Turns record ids into ScriptDefinition objects. A lookup checks recordCache first; on a miss it
 * reads the file for that id from primaryStore, builds a record from a copy of defaults, decodes
 * it when bytes exist and caches it. The other methods invalidate: some remove one index from all
 * three caches, some clear all three, and some clear only modelCache and headModelCache. Giving
 * membersEnabled a new value clears everything, so later lookups rebuild each record.
 * getDefinition and the four fetchRecord variants load in the same way.
 */
package unnamed;

/**
 * Keeps decoded records from the primary store in recordCache, alongside modelCache and
 * headModelCache. Each cache is locked on its own object and is never held together with another,
 * so a reader can see one cache already changed and another not yet.
 */
public class RecordCache {

    /**
     * Compared with ClientConfig3.primaryMode in the constructor to choose the defaults.
     */
    ClientConfig3 gameMode;
    ArchiveStore primaryStore;
    ArchiveStore modelArchive;
    LruCache recordCache;
    LruCache modelCache;
    LruCache headModelCache;
    /**
     * Set from the size passed to setCapacity or setLimit, stored multiplied by a constant.
     */
    int featureMask;
    /**
     * Changing it through any of the three setters clears every cache.
     */
    boolean membersEnabled;
    /**
     * Six-slot action template built once in the constructor and copied into each new record.
     */
    String[] defaults;
    /**
     * Passed to defaultAction.forSource when the defaults are built.
     */
    ConfigSource loader;

    /**
     * Takes each cache's lock only for its own removal. removeEntries, dropEntries and
     * shiftEntries do the same.
     */
    public void evictEntry(int index) {
        synchronized (recordCache) {
            recordCache.remove(index, -2010062331);
        }
        synchronized (modelCache) {
            modelCache.remove(index, -700317755);
        }
        synchronized (headModelCache) {
            headModelCache.remove(index, -1336700625);
        }

    }

    /**
     * Returns the cached record for id, or builds and caches a new one; the same id yields the
     * same object while it stays in recordCache.
     */
    public ScriptDefinition getDefinition(int id, short guard) {
        try {
            ScriptDefinition cached;
            // Only the get runs under the recordCache lock; the store read and decode below run
            // without it.
            synchronized (this.recordCache) {
                cached = (ScriptDefinition) this.recordCache.get(id);
            }

            if (null != cached) {
                return cached;
            } else {
                byte[] data;
                synchronized (this.primaryStore) {
                    // The layout turns the id into a group and a file within it; primaryStore is
                    // locked for the read only.
                    data = this.primaryStore.getFile(ArchiveConfig.layout.groupOf(id, -68641492), ArchiveConfig.layout.fileOf(id, -1482169258), 429889320);
                }

                ScriptDefinition record = new ScriptDefinition();
                record.typeKey = 1897414139 * id;
                record.loader = this;
                // Each record gets its own copy of the six defaults, so editing one record's
                // actions array never changes the template or other records.
                record.actions = (String[]) ((String[]) this.defaults.clone());
                // With no data the record keeps only the defaults, yet still runs afterDecode and
                // is cached, so a later request for that id skips the store while it stays cached.
                if (data != null) {
                    record.decode(new ByteBuffer2(data), (byte) 96);
                }

                record.afterDecode(-1239365348);
                synchronized (this.recordCache) {
                    // put takes the record first and the id second.
                    this.recordCache.put(record, id);
                }

                return record;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.o(" + ')');
        }
    }

    /**
     * This stores the size hint and empties modelCache and headModelCache only. Records already
     * decoded stay cached.
     */
    public void setCapacity(int size, int guard) {
        try {
            // The size is stored multiplied by a constant before the two model caches are cleared.
            this.featureMask = size * 6756289;
            synchronized (this.modelCache) {
                this.modelCache.clear(2052651985);
            }

            synchronized (this.headModelCache) {
                this.headModelCache.clear(2064452719);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.t(" + ')');
        }
    }

    public RecordCache(ClientConfig3 mode, ConfigSource loader, boolean enabled, ArchiveStore primaryStore, ArchiveStore modelArchive) {
        try {
            // Capacities are 64 records, 50 model entries and 5 head model entries.
            this.recordCache = new LruCache(64);
            this.modelCache = new LruCache(50);
            this.headModelCache = new LruCache(5);
            this.gameMode = mode;
            this.loader = loader;
            this.membersEnabled = enabled;
            this.primaryStore = primaryStore;
            this.modelArchive = modelArchive;
            if (null != this.primaryStore) {
                int lastGroup = this.primaryStore.getGroupCount(626382184) - 1;
                ArchiveConfig.layout.getSlotsPerGroup((byte) -75);
                this.primaryStore.getChildCount(lastGroup, (byte) -55);
            }

            // Only the primary mode gets a default label in the last action slot
            if (ClientConfig3.primaryMode == this.gameMode) {
                this.defaults = new String[]{null, null, null, null, null, Constants4.defaultAction.forSource(this.loader, (byte) 9)};
            } else {
                this.defaults = new String[]{null, null, null, null, null, null};
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.<init>(" + ')');
        }
    }

    /**
     * Clears all three caches, one lock at a time; the membersEnabled setters call it when the
     * value changes.
     */
    public void clearCaches(int guard) {
        try {
            synchronized (this.recordCache) {
                this.recordCache.clear(1952719210);
            }

            synchronized (this.modelCache) {
                this.modelCache.clear(2071881263);
            }

            synchronized (this.headModelCache) {
                this.headModelCache.clear(1866684965);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.x(" + ')');
        }
    }

    /**
     * This clears the same two caches as setCapacity but leaves featureMask unchanged.
     */
    public void clearTransient(int guard) {
        try {
            synchronized (this.modelCache) {
                this.modelCache.clear(2091494054);
            }

            synchronized (this.headModelCache) {
                this.headModelCache.clear(2050031136);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.p(" + ')');
        }
    }

    /**
     * Only removes index from each cache; no other entry moves or changes key.
     */
    public void shiftEntries(int index, int guard) {
        try {
            synchronized (this.recordCache) {
                this.recordCache.remove(index, -1508285254);
            }

            synchronized (this.modelCache) {
                this.modelCache.remove(index, -1125217196);
            }

            synchronized (this.headModelCache) {
                this.headModelCache.remove(index, -1877518948);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.s(" + ')');
        }
    }

    /**
     * Calls clear on every cache, one lock at a time. clearAllEntries, flushAll and purgeAll
     * do the same.
     */
    public void resetEntries(int guard) {
        try {
            synchronized (this.recordCache) {
                this.recordCache.clear(1537249763);
            }

            synchronized (this.modelCache) {
                this.modelCache.clear(1537249763);
            }

            synchronized (this.headModelCache) {
                this.headModelCache.clear(1537249763);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.b(" + ')');
        }
    }

    /**
     * Same flow as getDefinition but without exception wrapping. Returning inside the lock after put
     * has the same result.
     */
    public ScriptDefinition fetchRecord(int id) {
        // Records built here carry this cache as loader and a fresh copy of defaults, like those
        // from getDefinition.
        ScriptDefinition cached;
        synchronized (this.recordCache) {
            cached = (ScriptDefinition) this.recordCache.get(id);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (this.primaryStore) {
                data = this.primaryStore.getFile(ArchiveConfig.layout.groupOf(id, -189334575), ArchiveConfig.layout.fileOf(id, -1492946795), -23143842);
            }

            ScriptDefinition record = new ScriptDefinition();
            record.typeKey = 1897414139 * id;
            record.loader = this;
            record.actions = (String[]) ((String[]) this.defaults.clone());
            if (data != null) {
                record.decode(new ByteBuffer2(data), (byte) -70);
            }

            record.afterDecode(-1098192380);
            synchronized (this.recordCache) {
                this.recordCache.put(record, id);
                return record;
            }
        }
    }

    /**
     * Identical to fetchRecord: a cache hit returns at once, otherwise read, build from defaults,
     * decode if present, run afterDecode and cache.
     */
    public ScriptDefinition fetchRecordAlt(int id) {
        ScriptDefinition cached;
        synchronized (this.recordCache) {
            cached = (ScriptDefinition) this.recordCache.get(id);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (this.primaryStore) {
                data = this.primaryStore.getFile(ArchiveConfig.layout.groupOf(id, 1517955212), ArchiveConfig.layout.fileOf(id, -1631429169), 739852476);
            }

            ScriptDefinition record = new ScriptDefinition();
            record.typeKey = 1897414139 * id;
            record.loader = this;
            record.actions = (String[]) ((String[]) this.defaults.clone());
            if (data != null) {
                record.decode(new ByteBuffer2(data), (byte) -48);
            }

            record.afterDecode(-516861973);
            synchronized (this.recordCache) {
                this.recordCache.put(record, id);
                return record;
            }
        }
    }

    /**
     * Identical to fetchRecord.
     */
    public ScriptDefinition fetchRecordLegacy(int id) {
        ScriptDefinition cached;
        synchronized (this.recordCache) {
            cached = (ScriptDefinition) this.recordCache.get(id);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (this.primaryStore) {
                data = this.primaryStore.getFile(ArchiveConfig.layout.groupOf(id, 1408072820), ArchiveConfig.layout.fileOf(id, -1866532009), 1937796993);
            }

            ScriptDefinition record = new ScriptDefinition();
            record.typeKey = 1897414139 * id;
            record.loader = this;
            record.actions = (String[]) ((String[]) this.defaults.clone());
            if (data != null) {
                record.decode(new ByteBuffer2(data), (byte) -16);
            }

            record.afterDecode(-901993155);
            synchronized (this.recordCache) {
                this.recordCache.put(record, id);
                return record;
            }
        }
    }

    public void clearAllEntries() {
        synchronized (this.recordCache) {
            this.recordCache.clear(1537249763);
        }

        synchronized (this.modelCache) {
            this.modelCache.clear(1537249763);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.clear(1537249763);
        }

    }

    /**
     * Only a change of value clears the caches: with membersEnabled false, setEnabled(false) does
     * nothing, while setEnabled(true) stores true and calls clearCaches.
     */
    public void setEnabled(boolean enabled) {
        if (this.membersEnabled == enabled) {
            return;
        } else {
            this.membersEnabled = enabled;
            this.clearCaches(861213612);
        }
    }

    public void removeEntries(int index) {
        synchronized (this.recordCache) {
            this.recordCache.remove(index, -482300578);
        }

        synchronized (this.modelCache) {
            this.modelCache.remove(index, -1777374042);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.remove(index, -1907547890);
        }

    }

    public void flushAll() {
        synchronized (this.recordCache) {
            this.recordCache.clear(1537249763);
        }

        synchronized (this.modelCache) {
            this.modelCache.clear(1537249763);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.clear(1537249763);
        }

    }

    /**
     * Identical to fetchRecord.
     */
    public ScriptDefinition fetchRecordBackup(int id) {
        ScriptDefinition cached;
        synchronized (this.recordCache) {
            cached = (ScriptDefinition) this.recordCache.get(id);
        }

        if (null != cached) {
            return cached;
        } else {
            byte[] data;
            synchronized (this.primaryStore) {
                data = this.primaryStore.getFile(ArchiveConfig.layout.groupOf(id, 1624458933), ArchiveConfig.layout.fileOf(id, -1115136833), 1537962111);
            }

            ScriptDefinition record = new ScriptDefinition();
            record.typeKey = 1897414139 * id;
            record.loader = this;
            record.actions = (String[]) ((String[]) this.defaults.clone());
            if (data != null) {
                record.decode(new ByteBuffer2(data), (byte) 23);
            }

            record.afterDecode(-1857470991);
            synchronized (this.recordCache) {
                this.recordCache.put(record, id);
                return record;
            }
        }
    }

    public void dropEntries(int index) {
        synchronized (this.recordCache) {
            this.recordCache.remove(index, -1049133258);
        }

        synchronized (this.modelCache) {
            this.modelCache.remove(index, -594577900);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.remove(index, -1322584559);
        }

    }

    /**
     * Same as setEnabled.
     */
    public void setEnabledFlag(boolean enabled) {
        if (this.membersEnabled == enabled) {
            return;
        } else {
            this.membersEnabled = enabled;
            this.clearCaches(1013111665);
        }
    }

    public void purgeAll() {
        synchronized (this.recordCache) {
            this.recordCache.clear(1537249763);
        }

        synchronized (this.modelCache) {
            this.modelCache.clear(1537249763);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.clear(1537249763);
        }

    }

    /**
     * Clears on a change like setEnabled; when the value is unchanged the method ends on both
     * guard branches, so guard alters nothing.
     */
    public void setActiveChecked(boolean enabled, int guard) {
        try {
            if (this.membersEnabled != enabled) {
                this.membersEnabled = enabled;
                this.clearCaches(1470230028);
            } else if (guard != 35001) {
                return;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ya.a(" + ')');
        }
    }

    /**
     * Same effect as setCapacity, without the exception wrapping; recordCache keeps its records.
     */
    public void setLimit(int size) {
        this.featureMask = size * 6756289;
        synchronized (this.modelCache) {
            this.modelCache.clear(2135054770);
        }

        synchronized (this.headModelCache) {
            this.headModelCache.clear(2088655899);
        }

    }
}
