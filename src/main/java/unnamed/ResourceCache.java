/*
 * Loads ModelDefinition2 entries by id through an in-memory LruCache built with 64, backed by an
 * ArchiveStore. A lookup first checks the cache under its lock. On a miss it reads the file from
 * the definitions archive under the store's lock, decodes it into a new entry owned by this cache,
 * and puts the entry in the cache. obtain, obtainLoaded, obtainShared and obtainWith share this
 * path, while other methods clear, trim or drop cache entries. Static helpers also set the client
 * size from a script, parse entity visibility bits from a buffer, and reset a shared registry.
 */
package unnamed;

public class ResourceCache {

	 final DefinitionDecoder listener;
	 final ArchiveStore fileStore;
	 final LruCache memoryCache;
	 public static final ModelDefinition2 EMPTY_ENTRY = new ModelDefinition2();
	
	/**
	 * Calls LruCache.clear under the cache lock; clear, flush and invalidate make the same call
	 * with other constants.
	 */
	public void reset() {
	  synchronized(memoryCache) {
	     memoryCache.clear(1869929891);
	  }
   }

/**
 * The result is never null: when the store returns no data, a default ModelDefinition2 is built
 * and cached anyway, so later lookups of that id return it without another read. The cache lock is
 * not held during the read and decode, which run only under the store lock.
 */
public ModelDefinition2 obtain(int id) {
 ModelDefinition2 entry;
 synchronized(memoryCache) {
    entry = (ModelDefinition2) memoryCache.get(id);
 }

 if(null != entry) {
    return entry;
 } else {
    byte[] data;
    synchronized(fileStore) {
       // The archive comes from ArchiveConfig.definitions; id selects the file inside it.
       data = fileStore.getFile(ArchiveConfig.definitions.id * 646641047, id, 347845808);
    }

    entry = new ModelDefinition2();
    entry.owner = this;
    if(data != null) {
    	entry.decode(new ByteBuffer2(data), (byte)-81);
    } 

    synchronized(memoryCache) {
       memoryCache.put(entry, id);
       return entry;
    }
 }
}

/** The definition of id, as obtain builds or caches it. */
public ModelDefinition2 lookup(int id, int guard) {
 return obtain(id);
}

public void invalidate(int check) {
 try {
    synchronized(this.memoryCache) {
       this.memoryCache.clear(2141699819);
    }
 } catch (RuntimeException e) {
    throw MapRegionLoader.wrapException(e, "rq.a(" + ')');
 }
}

/**
 * Builds the LruCache, keeps the store and immediately calls prefetch on the definitions archive,
 * so store must be non-null; a failure is wrapped by MapRegionLoader.wrapException. The config and
 * source arguments are not kept.
 */
public ResourceCache(ClientConfig3 config, ConfigSource source, ArchiveStore store, DefinitionDecoder decoder) {
 try {
    this.memoryCache = new LruCache(64);
    this.fileStore = store;
    this.fileStore.prefetch(646641047 * ArchiveConfig.definitions.id, (byte)-3);
    this.listener = decoder;
 } catch (RuntimeException e) {
    throw MapRegionLoader.wrapException(e, "rq.<init>(" + ')');
 }
}

/**
 * Calls LruCache.trim under the cache lock; trim makes the same call with the same constant.
 */
public void trimAll( byte check) {
 try {
    synchronized(this.memoryCache) {
       this.memoryCache.trim(1537249763);
    }
 } catch (RuntimeException e) {
    throw MapRegionLoader.wrapException(e, "rq.x(" + ')');
 }
}

public void clear() {
 synchronized(memoryCache) {
    memoryCache.clear(1878892697);
 }
}

/**
 * Follows obtain's miss-and-load path exactly; only the constants passed to getFile and decode
 * differ, and obtainShared is the same again.
 */
public ModelDefinition2 obtainLoaded(int id) {
 ModelDefinition2 entry;
 synchronized(memoryCache) {
    entry = (ModelDefinition2) memoryCache.get(id);
 }

 if(null != entry) {
    return entry;
 } else {
    byte[] data;
    synchronized(fileStore) {
       data = fileStore.getFile(646641047 * ArchiveConfig.definitions.id, id, -190952903);
    }

    entry = new ModelDefinition2();
    entry.owner = this;
    if(data != null) {
    	entry.decode(new ByteBuffer2(data), (byte)-83);
    }

    synchronized(memoryCache) {
       memoryCache.put(entry, id);
       return entry;
    }
 }
}

public ModelDefinition2 obtainShared(int id) {
 ModelDefinition2 entry;
 synchronized(memoryCache) {
    entry = (ModelDefinition2) memoryCache.get(id);
 }

 if(null != entry) {
    return entry;
 } else {
    byte[] data;
    synchronized(fileStore) {
       data = fileStore.getFile(646641047 * ArchiveConfig.definitions.id, id, 647678875);
    }

    entry =  new ModelDefinition2();
    entry.owner = this;
    if(data != null) {
    	entry.decode(new ByteBuffer2(data), (byte)-4);
    } 
    
    synchronized(memoryCache) {
       memoryCache.put(entry, id);
       return entry;
    }
 }
}

/**
 * Removes only the cache entry for id, not a range; invalidateSlot makes the same removal.
 */
public void invalidateRange(int id, int check) {
 try {
    synchronized(this.memoryCache) {
       memoryCache.remove(id, -600142866);
    }
 } catch (RuntimeException e) {
    throw MapRegionLoader.wrapException(e, "rq.t(" + ')');
 }
}

public void flush() {
 synchronized(memoryCache) {
    memoryCache.clear(2103935989);
 }
}

/**
 * Same path as obtain, except that a RuntimeException is wrapped by MapRegionLoader.wrapException.
 */
public ModelDefinition2 obtainWith(int id, int check) {
 try {
	 ModelDefinition2 entry;
    synchronized(this.memoryCache) {
       entry = (ModelDefinition2)this.memoryCache.get(id);
    }

    if(null != entry) {
       return entry;
    } else {
       byte[] data;
       synchronized(this.fileStore) {
          data = this.fileStore.getFile(646641047 * ArchiveConfig.definitions.id, id, -659874747);
       }

       entry = new ModelDefinition2();
       entry.owner = this;
       if(data != null) {
    	   entry.decode(new ByteBuffer2(data), (byte)-109);
       } 

       synchronized(this.memoryCache) {
          this.memoryCache.put(entry, id);
          return entry;
       }
    }
 } catch (RuntimeException e) {
    throw MapRegionLoader.wrapException(e, "rq.o(" + ')');
 }
}

public void invalidateSlot( int id) {
 synchronized(this.memoryCache) {
    this.memoryCache.remove(id, -1257885336);
 }
}

public void trim() {
 synchronized(memoryCache) {
    memoryCache.trim(1537249763);
 }
}

/**
 * Pops two ints as width and height and stores them as shorts in client.clientWidth and
 * client.clientHeight, replacing a non-positive result with 256 or 320. The cast truncates: 40000
 * becomes -25536 and so turns into 256, while 70000 becomes 4464 and is kept.
 */
static final void applyClientSize(ScriptState state, int check) {
      try {
         state.intStackSize -= 1977707898;
         client.clientWidth = (short)state.intStack[-117934955 * state.intStackSize];
         if(client.clientWidth <= 0) {
            // With this check value the method returns here, leaving the width non-positive and
            // the height unchanged.
            if (check == -117934955) return;
            client.clientWidth = 256;
         }

         client.clientHeight = (short)state.intStack[state.intStackSize * -117934955 + 1];
         if(client.clientHeight <= 0) {
            if (check == -117934955) throw new IllegalStateException();
            client.clientHeight = 320;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "rq.apc(" + ')');
      }
   }

/**
 * Reads one bit-mode block per pass over four index groups: local entries with flag bit 0 clear,
 * local entries with it set, external entries with it set, then external entries with it clear. In
 * each pass an entry is either counted against a pending skip, or a 1-bit header is read. A 0
 * header reads a skip run with ProgressOverlay.readSmallInt and marks this entry; a 1 header reads
 * an update for it. Afterwards the flags shift right and both lists are rebuilt. A check of 54
 * makes several steps return early or throw IllegalStateException.
 */
static final void syncVisibleIds(Buffer buffer, byte check) {
      try {
         int skipCount = 0;
         int index;
         int entryIndex;
         buffer.enterBitMode((byte)41);

         for(index = 0; index < -1498237017 * BitmapHelper.localCount; ++index) {
            entryIndex = BitmapHelper.localIndices[index];
            if((BitmapHelper.flags[entryIndex] & 1) == 0) {
               // A pending skip covers this entry: it is marked with bit 1 and nothing is read for
               // it.
               if(skipCount > 0) {
                  if (check == 54) return;
                  --skipCount;
                  BitmapHelper.flags[entryIndex] |= 2;
               } else {
                  if(0 == buffer.readBits(1, -1822469360)) {
                     if (check == 54) throw new IllegalStateException();
                     skipCount = ProgressOverlay.readSmallInt(buffer, -29932964);
                     BitmapHelper.flags[entryIndex] |= 2;
                  } else {
                     LocalEntityUpdate.read(buffer, entryIndex, -1404030056);
                  }
               }
            }
         }

         buffer.exitBitMode(2140028306);
         // A skip run that reaches past the last entry of the pass stops the parse with a
         // RuntimeException, which is then wrapped; the other three passes end with the same test.
         if(0 != skipCount) {
            if (check == 54) throw new IllegalStateException();
            throw new RuntimeException();
         }

         buffer.enterBitMode((byte)65);

         for(index = 0; index < BitmapHelper.localCount * -1498237017; ++index) {
            if (check == 54) return;
            entryIndex = BitmapHelper.localIndices[index];
            if((BitmapHelper.flags[entryIndex] & 1) != 0) {
               if(skipCount > 0) {
                  --skipCount;
                  BitmapHelper.flags[entryIndex] |= 2;
               } else {
                  if(0 == buffer.readBits(1, -1997908794)) {
                     skipCount = ProgressOverlay.readSmallInt(buffer, 156652788);
                     BitmapHelper.flags[entryIndex] |= 2;
                  } else {
                     LocalEntityUpdate.read(buffer, entryIndex, 199610612);
                  }
               }
            }
         }

         buffer.exitBitMode(2141924024);
         if(skipCount != 0) {
            throw new RuntimeException();
         }

         buffer.enterBitMode((byte)-47);

         for(index = 0; index < -1492373117 * BitmapHelper.externalCount; ++index) {
            if (check == 54) throw new IllegalStateException();
            entryIndex = BitmapHelper.externalIndices[index];
            if((BitmapHelper.flags[entryIndex] & 1) != 0) {
               if (check == 54) return;
               if(skipCount > 0) {
                  --skipCount;
                  BitmapHelper.flags[entryIndex] |= 2;
               } else {
                  if(buffer.readBits(1, -1751926229) == 0) {
                     skipCount = ProgressOverlay.readSmallInt(buffer, -295134508);
                     BitmapHelper.flags[entryIndex] |= 2;
                  } else if(ExternalEntityUpdate.read(buffer, entryIndex, (byte)5)) {
                     if (check == 54) throw new IllegalStateException();
                     BitmapHelper.flags[entryIndex] |= 2;
                  }
               }
            }
         }

         buffer.exitBitMode(2127508580);
         if(skipCount != 0) {
            if (check == 54) return;
            throw new RuntimeException();
         }

         buffer.enterBitMode((byte)-55);

         for(index = 0; index < -1492373117 * BitmapHelper.externalCount; ++index) {
            entryIndex = BitmapHelper.externalIndices[index];
            if(0 == (BitmapHelper.flags[entryIndex] & 1)) {
               if (check == 54) throw new IllegalStateException();
               if(skipCount > 0) {
                  --skipCount;
                  BitmapHelper.flags[entryIndex] |= 2;
               } else {
                  if(buffer.readBits(1, -1661639777) == 0) {
                     if (check == 54) return;
                     skipCount = ProgressOverlay.readSmallInt(buffer, 1896611110);
                     BitmapHelper.flags[entryIndex] |= 2;
                  } else if(ExternalEntityUpdate.read(buffer, entryIndex, (byte)5)) {
                     BitmapHelper.flags[entryIndex] |= 2;
                  } 
               }
            }
         }

         buffer.exitBitMode(2120468563);
         if(0 != skipCount) {
            if (check == 54) throw new IllegalStateException();
            throw new RuntimeException();
         }

         // Both counts restart at zero, so the lists built below fully replace the old ones.
         BitmapHelper.localCount = 0;
         BitmapHelper.externalCount = 0;

         // rebuild the local and external index lists from the current entries
         for(index = 1; index < 2048; ++index) {
            if (check == 54) throw new IllegalStateException();
            // The shift moves bit 1 into bit 0, so an entry marked in this call (flag 2 or 3)
            // becomes 1 and falls into the bit-set passes of the next call, while an unmarked
            // entry drops to 0.
            BitmapHelper.flags[index] >>= 1;
            // Index 0 is never listed; an index with an object in client.npcList2 goes to the
            // local list, and any other index goes to the external list.
            if(null != client.npcList2[index]) {
               if (check == 54) return;
               BitmapHelper.localIndices[(BitmapHelper.localCount += 1219657751) * -1498237017 - 1] = index;
            } else {
               BitmapHelper.externalIndices[(BitmapHelper.externalCount -= 738630357) * -1492373117 - 1] = index;
            } 
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "rq.t(" + ')');
      }
   }

/** Empties the cache of the definitions the loading stages built (TaskContext.modelRegistry). */
static void reset(int guard) {
 if(null != TaskContext.modelRegistry) {
    TaskContext.modelRegistry.reset();
 }
}
}
