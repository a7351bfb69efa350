/*
 * Builds Batch definitions by id from an archive and keeps them in tempCache, next to three more
 * LRU caches (objectCache, npcCache, itemCache) that are cleared as a group. loadDefinition is the
 * single load path. A tempCache hit is returned as is. Otherwise the file is read from archive at
 * the group and file that ArchiveConfig.layout gives for the id, decoded, adjusted for the members
 * setting and cached. Every cache access sits in a synchronized block on that cache. Changing the
 * members setting clears all four caches, since cached batches depend on it, while changing the
 * world id clears all but tempCache. Most static methods read a ScriptState and either write to
 * its int stack or hand its current frame's widgets on.
 */
package unnamed;

public class AssetCache {

    /**
     * Created with room for 500 entries; emptied by every full reset and by every world change.
     */
    final LruCache objectCache;
    final ClientConfig3 platform;
    /**
     * Created with room for 30 entries; cleared and pruned exactly like objectCache.
     */
    final LruCache npcCache;
    final ArchiveStore archive;
    final ArchiveStore fallbackArchive;
    /**
     * Four ModelData slots, replaced by a fresh empty array on every full reset rather than
     * cleared in place.
     */
    ModelData[] slots;
    /**
     * Read by loadDefinition only when a batch is built, so batches already cached keep the
     * setting they were built under until the caches are reset.
     */
    boolean membersEnabled;
    /**
     * Same value the constructor passes as tempCache's initial capacity.
     */
    public static final int DEFAULT_CAPACITY = 256;
    /**
     * Not final: recreateTempCache and its twins replace it with a new, empty cache of another
     * capacity.
     */
    LruCache tempCache;
    /**
     * Created with room for 50 entries; cleared and pruned exactly like objectCache.
     */
    final LruCache itemCache;
    /**
     * Holds the world id times a fixed factor, as set by setWorldId and its twins, not the raw id.
     */
    int worldId;
    /**
     * Six-entry template copied into each new batch; only on PLATFORM_CLIENT is the last entry
     * filled, from Constants4.prefixes.
     */
    final String[] names;
    final ConfigSource config;
    /**
     * Replaced by a new Pair(null, null) on each full reset.
     */
    Pair stateHolder;
    static Cell[] cachedSprites;

    /**
     * Empties the four caches one after another, each under its own lock; unlike resetCaches it
     * leaves slots and stateHolder alone. Any RuntimeException is rethrown through
     * MapRegionLoader.wrapException, as in the other wrapped methods.
     */
    public void clearCaches(int guard) {
        try {
            synchronized (this.tempCache) {
                this.tempCache.clear(1537249763);
            }

            synchronized (this.objectCache) {
                this.objectCache.clear(1537249763);
            }

            synchronized (this.npcCache) {
                this.npcCache.clear(1537249763);
            }

            synchronized (this.itemCache) {
                this.itemCache.clear(1537249763);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.b(" + ')');
        }
    }

    /** The definition of id, as loadDefinition gives it (the object loader's name for it). */
    public Batch load(int id, int guard) {
        return this.loadDefinition(id, guard);
    }

    /** The definition of id, as loadDefinition gives it. */
    public Batch get(int id, int guard) {
        return this.loadDefinition(id, guard);
    }

    /** The definition of id, as loadDefinition gives it (the item table's name for it). */
    public Batch getItem(int id, int guard) {
        return this.loadDefinition(id, guard);
    }

    /**
     * Returns the batch for id, from tempCache when present, otherwise built and stored. It never
     * returns null: a missing file still yields a finished batch that was simply never decoded.
     */
    public Batch loadDefinition(int id, int guard) {
        try {
            Batch cached;
            // Only the lookup holds tempCache's lock; the archive read below holds archive's lock
            // instead, so the two locks are not held together here.
            synchronized (this.tempCache) {
                cached = (Batch) this.tempCache.get(id);
            }

            if (cached != null) {
                return cached;
            } else {
                byte[] data;
                synchronized (this.archive) {
                    // The group and the file index both come from ArchiveConfig.layout for the
                    // same id.
                    data = this.archive.getFile(ArchiveConfig.layout.groupOf(id, -344826712), ArchiveConfig.layout.fileOf(id, -1838491848), -246870630);
                }

                Batch batch = new Batch();
                // The id is stored times a fixed factor, not as given.
                batch.id = id * 1853819533;
                batch.owner = this;
                // A copy, so nulling this batch's list below, or whatever Batch.load does with it,
                // leaves the shared names template intact.
                batch.nameList = (String[]) ((String[]) this.names.clone());
                // No file for this id: decoding is skipped and the batch keeps the values it was
                // constructed with.
                if (data != null) {
                    batch.load(new ByteBuffer2(data), -357324543);
                }

                // finish runs on every new batch, decoded or not, before the flag checks below.
                batch.finish(1236843110);
                // A membersOnly batch always ends with count 0.
                if (batch.membersOnly) {
                    batch.count = 0;
                }

                // With members off, a batch that requires members loses nameList and nameData;
                // this is why the members setters must clear tempCache.
                if (!this.membersEnabled && batch.requiresMembers) {
                    batch.nameList = null;
                    batch.nameData = null;
                }

                // The batch is stored under id before it is returned, so the next call with that
                // id is a cache hit unless the entry has been dropped meanwhile.
                synchronized (this.tempCache) {
                    this.tempCache.put(batch, id);
                    return batch;
                }
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.o(" + ')');
        }
    }

    /**
     * Does nothing when the setting is unchanged, so repeated calls keep the caches; a real change
     * runs resetCaches so no batch built under the old setting survives.
     */
    public void setMembers(boolean membersEnabled, int guard) {
        try {
            if (membersEnabled == this.membersEnabled) {
                return;
            }

            this.membersEnabled = membersEnabled;
            this.resetCaches((byte) -104);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.a(" + ')');
        }
    }

    /**
     * Clears objectCache, npcCache and itemCache but keeps tempCache, which loadDefinition fills
     * without reading worldId.
     */
    public void setWorldId(int worldId, int guard) {
        try {
            this.worldId = worldId * 935580587;
            synchronized (this.objectCache) {
                this.objectCache.clear(2142807866);
            }

            synchronized (this.npcCache) {
                this.npcCache.clear(1887424395);
            }

            synchronized (this.itemCache) {
                this.itemCache.clear(2052772755);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.t(" + ')');
        }
    }

    /**
     * Drops every tempCache entry by replacing the cache with an empty one of the given capacity;
     * the other caches are untouched.
     */
    public void recreateTempCache(int capacity, byte guard) {
        try {
            this.tempCache = new LruCache(capacity);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.x(" + ')');
        }
    }

    /**
     * Returns the instance to its constructed state apart from cache capacities: all four caches
     * emptied, slots and stateHolder replaced.
     */
    public void resetCaches(byte guard) {
        try {
            synchronized (this.tempCache) {
                this.tempCache.clear(1934028729);
            }

            synchronized (this.objectCache) {
                this.objectCache.clear(2060334340);
            }

            synchronized (this.npcCache) {
                this.npcCache.clear(1865388908);
            }

            synchronized (this.itemCache) {
                this.itemCache.clear(2097996863);
            }

            this.slots = new ModelData[4];
            this.stateHolder = new Pair(null, null);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.p(" + ')');
        }
    }

    /**
     * Removes key from all four caches, each under its own lock, so the next loadDefinition of
     * that id reads the archive again.
     */
    public void removeEntry(int key, int guard) {
        try {
            synchronized (this.tempCache) {
                this.tempCache.remove(key, -1661438978);
            }

            synchronized (this.objectCache) {
                this.objectCache.remove(key, -528549005);
            }

            synchronized (this.npcCache) {
                this.npcCache.remove(key, -625884235);
            }

            synchronized (this.itemCache) {
                this.itemCache.remove(key, -1165370480);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.s(" + ')');
        }
    }

    /**
     * Same as recreateTempCache, without the exception wrapping.
     */
    public void replaceTempCache(int capacity) {
        this.tempCache = new LruCache(capacity);
    }

    /**
     * Same as recreateTempCache, without the exception wrapping.
     */
    public void renewTempCache(int capacity) {
        this.tempCache = new LruCache(capacity);
    }

    /**
     * Same as setMembers without the exception wrapping: no-op on an unchanged value, full reset
     * otherwise.
     */
    public void setMembersFlag(boolean membersEnabled) {
        if (membersEnabled == this.membersEnabled) {
            return;
        }

        this.membersEnabled = membersEnabled;
        this.resetCaches((byte) -89);
    }

    /**
     * Same as setWorldId without the exception wrapping; tempCache is kept.
     */
    public void updateWorld(int worldId) {
        this.worldId = worldId * 935580587;
        synchronized (this.objectCache) {
            this.objectCache.clear(1907124643);
        }

        synchronized (this.npcCache) {
            this.npcCache.clear(2006640985);
        }

        synchronized (this.itemCache) {
            this.itemCache.clear(2134845403);
        }

    }

    /**
     * Identical to updateWorld: it stores the world id and clears the same three caches.
     */
    public void updateRegion(int worldId) {
        this.worldId = worldId * 935580587;
        synchronized (this.objectCache) {
            this.objectCache.clear(2014482216);
        }

        synchronized (this.npcCache) {
            this.npcCache.clear(2100295627);
        }

        synchronized (this.itemCache) {
            this.itemCache.clear(2025267580);
        }

    }

    /**
     * Same as recreateTempCache, without the exception wrapping.
     */
    public void reinitTempCache(int capacity) {
        this.tempCache = new LruCache(capacity);
    }

    /**
     * Same as recreateTempCache, without the exception wrapping.
     */
    public void reinitTempCacheAlt(int capacity) {
        this.tempCache = new LruCache(capacity);
    }

    /**
     * Same as resetCaches without the exception wrapping.
     */
    public void clearAllCaches() {
        synchronized (this.tempCache) {
            this.tempCache.clear(1989349591);
        }

        synchronized (this.objectCache) {
            this.objectCache.clear(1897242078);
        }

        synchronized (this.npcCache) {
            this.npcCache.clear(1947799976);
        }

        synchronized (this.itemCache) {
            this.itemCache.clear(1977253603);
        }

        this.slots = new ModelData[4];
        this.stateHolder = new Pair(null, null);
    }

    /**
     * Starts with tempCache at 256, objectCache at 500, npcCache at 30 and itemCache at 50
     * entries, four empty slots and an empty stateHolder. archive may be null, which skips the
     * prefetch, but loadDefinition needs a non-null archive on any cache miss.
     */
    public AssetCache(ClientConfig3 platform, ConfigSource config, boolean membersEnabled, ArchiveStore archive, ArchiveStore fallbackArchive) {
        try {
            this.tempCache = new LruCache(256);
            this.objectCache = new LruCache(500);
            this.npcCache = new LruCache(30);
            this.itemCache = new LruCache(50);
            this.slots = new ModelData[4];
            this.stateHolder = new Pair(null, null);
            this.platform = platform;
            this.config = config;
            this.membersEnabled = membersEnabled;
            this.archive = archive;
            this.fallbackArchive = fallbackArchive;
            if (null != this.archive) {
                // The last group index is the group count minus one, e.g. 12 groups give index 11,
                // and that group is then prefetched.
                int lastIndex = this.archive.getGroupCount(1843959696) - 1;
                ArchiveConfig.layout.getSlotsPerGroup((byte) -98);
                this.archive.prefetch(lastIndex, (byte) -11);
            }

            // Only the client platform resolves a name for the sixth entry; every other platform
            // gets six nulls.
            if (ClientConfig3.PLATFORM_CLIENT == this.platform) {
                this.names = new String[]{null, null, null, null, null, Constants4.prefixes.resolve(this.config, (byte) 9)};
            } else {
                this.names = new String[]{null, null, null, null, null, null};
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.<init>(" + ')');
        }
    }

    /**
     * Same as setMembers without the exception wrapping.
     */
    public void setMembersState(boolean membersEnabled) {
        if (membersEnabled == this.membersEnabled) {
            return;
        }

        this.membersEnabled = membersEnabled;
        this.resetCaches((byte) -18);
    }

    /**
     * Same as resetCaches without the exception wrapping.
     */
    public void resetAll() {
        synchronized (this.tempCache) {
            this.tempCache.clear(1996397481);
        }

        synchronized (this.objectCache) {
            this.objectCache.clear(1918221873);
        }

        synchronized (this.npcCache) {
            this.npcCache.clear(2085531014);
        }

        synchronized (this.itemCache) {
            this.itemCache.clear(1960999572);
        }

        this.slots = new ModelData[4];
        this.stateHolder = new Pair(null, null);
    }

    /**
     * Same as removeEntry without the exception wrapping.
     */
    public void removeFromAll(int key) {
        synchronized (this.tempCache) {
            this.tempCache.remove(key, -1523148417);
        }

        synchronized (this.objectCache) {
            this.objectCache.remove(key, -2143197335);
        }

        synchronized (this.npcCache) {
            this.npcCache.remove(key, -560104217);
        }

        synchronized (this.itemCache) {
            this.itemCache.remove(key, -654394339);
        }

    }

    /**
     * Same as clearCaches without the exception wrapping.
     */
    public void clearAllEntries() {
        synchronized (this.tempCache) {
            this.tempCache.clear(1537249763);
        }

        synchronized (this.objectCache) {
            this.objectCache.clear(1537249763);
        }

        synchronized (this.npcCache) {
            this.npcCache.clear(1537249763);
        }

        synchronized (this.itemCache) {
            this.itemCache.clear(1537249763);
        }

    }

    /**
     * Runs BaseEffect.apply on the current frame's widget and widget list, taking secondaryFrame
     * when state.secondary is set and primaryFrame otherwise.
     */
    static final void sendTrigger(ScriptState state, int guard) {
        try {
            ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
            BaseEffect.apply(frame.widget, frame.widgetList, true, 2, state, 1615582289);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.hb(" + ')');
        }
    }

    static final void queueCallback(Widget widget, ScriptState state, int guard) {
        try {
            // Caps nesting: once state.depth, read through its multiplier, reaches 10, no event is
            // queued.
            if (-1627466183 * state.depth >= 10) {
                if (guard <= -1610954016) {
                    return;
                }

                throw new RuntimeException();
            }

            // A widget without an eventHandler queues nothing.
            if (null == widget.eventHandler) {
                return;
            }

            CallbackEvent event = new CallbackEvent();
            event.source = widget;
            event.handler = widget.eventHandler;
            // The event's tick is derived from state.depth with a fixed multiplier and offset.
            event.tick = 1656383469 * state.depth - 1836089515;
            client.eventQueue2.enqueue(event, -963145130);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.qo(" + ')');
        }
    }

    /**
     * Writes 1 onto intStack when stateSource.query returns 1, and 0 for any other result.
     */
    static final void pushLoggedInState(ScriptState state, byte guard) {
        try {
            int[] stack = state.intStack;
            // The write slot is intStackSize after its fixed-step update, read through its
            // multiplier, minus one.
            int position = (state.intStackSize -= 1158629699) * -117934955 - 1;

            int flag;
            if (RecordReader.sharedReader.stateSource.query(95289678) == 1) {
                if (guard >= 0) {
                    return;
                }

                flag = 1;
            } else {
                flag = 0;
            }

            stack[position] = flag;

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.aoo(" + ')');
        }
    }

    /**
     * Writes ClientSettings.membersEnabled, through its multiplier, onto intStack at the slot
     * found the same way as in pushLoggedInState.
     */
    static final void pushWorldId(ScriptState state, int guard) {
        try {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ClientSettings.membersEnabled * -2094423053;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.aqe(" + ')');
        }
    }

    /**
     * Stores value into worldFlags at login stage 156 and into chatFlags at stage 202, each times
     * its own factor; at any other stage nothing changes.
     */
    static void setTickState(int value, byte guard) {
        try {
            if (ItemHandler.loginStage * 1836751545 == 156) {
                if (guard >= 14) {
                    return;
                }

                ItemHandler.worldFlags = 169752601 * value;
            } else if (ItemHandler.loginStage * 1836751545 == 202) {
                if (guard >= 14) {
                    return;
                }

                ItemHandler.chatFlags = value * 851619637;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.m(" + ')');
        }
    }

    /**
     * Pushes -1 while friendListState is 0, otherwise friendListSize.
     */
    static final void pushItemCount(ScriptState state, int guard) {
        try {
            if (0 == 995972985 * client.friendListState) {
                if (guard == -1314283653) {
                    throw new IllegalStateException();
                }

                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
            } else {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 2064333607 * client.friendListSize;
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.xa(" + ')');
        }
    }

    /**
     * Matches case-insensitively against either the description or the value of the first
     * friendListSize entries of friendList. A null name returns false only when guard is above 1;
     * otherwise it throws.
     */
    public static boolean containsName(String name, byte guard) {
        try {
            if (name == null) {
                if (guard <= 1) {
                    throw new IllegalStateException();
                }

                return false;
            } else {
                // Each entry's description is checked before its value, and the first match ends
                // the scan.
                for (int index = 0; index < 2064333607 * client.friendListSize; ++index) {
                    GameBootstrap entry = client.friendList[index];
                    if (name.equalsIgnoreCase(entry.description)) {
                        return true;
                    }

                    if (name.equalsIgnoreCase(entry.value)) {
                        return true;
                    }
                }

                return false;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.lj(" + ')');
        }
    }

    /**
     * Picks the frame as sendTrigger does and hands its widget and widget list to
     * SpriteCache.parseName.
     */
    static final void processGameEvent(ScriptState state, int guard) {
        try {
            ScriptFrame selected;
            if (state.secondary) {
                if (guard == -156668178) {
                    throw new IllegalStateException();
                }

                selected = state.secondaryFrame;
            } else {
                selected = state.primaryFrame;
            }

            ScriptFrame frame = selected;
            SpriteCache.parseName(frame.widget, frame.widgetList, state, (byte) 1);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "sy.np(" + ')');
        }
    }

    /** recreateTempCache under the name the map view (Camera.bufferPool) calls. */
    public void trim(int capacity, byte guard) {
        this.recreateTempCache(capacity, guard);
    }
}
