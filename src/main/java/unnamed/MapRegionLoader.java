/*
 * Manages an index read from the store's node 255/255 and a table of MapObject instances built
 * from its entries, plus an optional second index fetched through a ConnectionManager. The
 * constructor starts both requests. Callers then poll one of the load methods until it returns
 * true; after that, getObject and the create methods build objects by id or return cached ones.
 * The refresh methods run once per pass: they cycle every live object through beginRelease and
 * finishRelease, keep polling for the index, and once the second file arrives they parse it into
 * patchIndex and use it to set each waiting object's refresh flag. reset, clearState and
 * clearCache drop the index so the next poll reads it again, and the object table is kept; the
 * static script helpers and wrapException sit alongside.
 */
package unnamed;

import java.math.BigInteger;

public class MapRegionLoader {
   /**
    * Supplies the second index file through requestResource. When null, no patch file is ever
    * requested and created objects receive null in its place.
    */
   ConnectionManager source;
   /**
    * Passed together with exponent to each ConfigWriter built here, for loadedIndex and for
    * patchIndex alike.
    */
   BigInteger modulus;
   NpcDecoder factory;
   BigInteger exponent;
   /**
    * Source of indexFile. While isPrimaryFull returns true, no request is made and the load
    * methods return false.
    */
   AbstractQueue2 store;
   /**
    * Handle for node 255/255. It is null until a request is made, and it can be read only once
    * unavailable is false.
    */
   IndexFile indexFile;
   /**
    * The patch file request in progress. It is set to null once read, so together with dirty it is
    * fetched at most once per index load.
    */
   ResourceKey pendingFile;
   /**
    * Parsed index. When non-null, the load methods return true at once and the create methods may
    * run; its entry count fixes the length of objects when the table is first made.
    */
   ConfigWriter loadedIndex;
   /**
    * Parsed patch file, or null until one has been read. Nothing here sets it back to null, so it
    * survives reset, clearState and clearCache.
    */
   ConfigWriter patchIndex;
   /**
    * Set true once the patch file has been handled, whether parsing worked or failed, and cleared
    * whenever the index is loaded or reset. While it is true, the refresh methods make no new
    * patch request.
    */
   boolean dirty;
   /**
    * Cache indexed by object id and filled on demand. It is created on the first index load and
    * kept, at its first length, across later reloads.
    */
   MapObject[] objects;
   public static int sequence;
   /** The archive the sound manager loads its sound effects from (EffectManager, shared). */
   public static ArchiveStore sharedInstance;
   /** The jingle archive, whose CRC goes into the login block unless archives are reduced. */
   public static ArchiveStore jingleArchive;
   /** The world map archive, opened only while ScriptHandlers.enabled is false. */
   public static ArchiveStore worldMapArchive;
   /** An int of the login reply, written as value * 1267550553. */
   public static int worldOffset;

   /**
    * Passes true as createObjectChecked's useLookup and the caller's useLookup as its forceNew,
    * with the accepted suffix 4609. Failures are tagged again with mt.t().
    */
   public MapObject getObject(int objectId, Dispatcher context, Dispatcher player, boolean useLookup, byte ignored) {
      try {
         return this.createObjectChecked(objectId, context, player, true, useLookup, (short)4609);
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.t(" + ')');
      }
   }

   /**
    * Polls for the index and returns true once loadedIndex is set. visited must be -434812604; any
    * other value throws IllegalStateException if the index is already loaded or while the reload
    * loop walks an existing table. The first successful call sizes objects from the entry count.
    * Later calls, after a reset, keep the table and push each live object's new entry into it.
    */
   public boolean loadIndex(int visited) {
      try {
         if (null != this.loadedIndex) {
            if (visited != -434812604) {
               throw new IllegalStateException();
            } else {
               return true;
            }
         } else {
            // The node is requested only once. A full primary queue leaves indexFile null, so the
            // next call tries again.
            if (this.indexFile == null) {
               if (this.store.isPrimaryFull((byte)80)) {
                  return false;
               }

               this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, -245096302);
            }

            // The file has not arrived yet: report false and keep the handle for the next poll.
            if (this.indexFile.unavailable) {
               return false;
            } else {
               ByteBuffer2 buffer = new ByteBuffer2(this.indexFile.readBytes(1255368198));
               // If parsing throws, the error is wrapped and loadedIndex stays null, so a later
               // call reparses the same handle's bytes.
               this.loadedIndex = new ConfigWriter(buffer, this.exponent, this.modulus);
               if (null == this.objects) {
                  // For example, an index with 300 entries gives valid ids 0 to 299.
                  this.objects = new MapObject[this.loadedIndex.entries.length];
               } else {
                  for(int i = 0; i < this.objects.length; ++i) {
                     if (visited != -434812604) {
                        throw new IllegalStateException();
                     }

                     if (this.objects[i] != null) {
                        ScriptOps7 entry = this.loadedIndex.entries[i];
                        // The reloaded entry's values replace the object's old ones. Any refresh
                        // flag is then cleared, so it waits to be set again from the next patch
                        // file.
                        this.objects[i].reconfigure(entry.offset * 1400702111, entry.data, -1638418459 * entry.tag, -1530710887 * entry.length, 1714501689);
                        if (this.objects[i].needsRefresh(812678342)) {
                           this.objects[i].setRefresh(false, -2075083259);
                        }
                     }
                  }
               }

               // Clearing dirty lets the refresh methods request and apply a new patch file for
               // this index.
               this.dirty = false;
               return true;
            }
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.o(" + ')');
      }
   }

   /** Whether the index is loaded yet; the same polling step as loadIndex. */
   public boolean isReady(int visited) {
      return this.loadIndex(visited);
   }

   /**
    * Same steps as loadIndex without the visited check. loadIndexOnce, loadIndexQuiet and
    * loadIndexNow repeat them too, differing only in constant arguments.
    */
   public boolean loadIndexIfReady() {
      if (null != this.loadedIndex) {
         return true;
      } else {
         if (this.indexFile == null) {
            if (this.store.isPrimaryFull((byte)81)) {
               return false;
            }

            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 677812090);
         }

         if (this.indexFile.unavailable) {
            return false;
         } else {
            ByteBuffer2 buffer = new ByteBuffer2(this.indexFile.readBytes(1255368198));
            this.loadedIndex = new ConfigWriter(buffer, this.exponent, this.modulus);
            if (null == this.objects) {
               this.objects = new MapObject[this.loadedIndex.entries.length];
            } else {
               for(int i = 0; i < this.objects.length; ++i) {
                  if (this.objects[i] != null) {
                     ScriptOps7 entry = this.loadedIndex.entries[i];
                     this.objects[i].reconfigure(entry.offset * 1400702111, entry.data, -1638418459 * entry.tag, -1530710887 * entry.length, 1714501689);
                     if (this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1369956378);
                     }
                  }
               }
            }

            this.dirty = false;
            return true;
         }
      }
   }

   /**
    * Returns the cached object for objectId, or builds one from loadedIndex's entry and caches it,
    * so repeat calls yield the same instance. Throws a plain RuntimeException before the index is
    * loaded or when objectId is outside 0 to objects.length - 1. With 300 entries, id 300 or -1
    * throws, while a first call with id 5 fills objects[5].
    */
   MapObject createObject(int objectId, Dispatcher context, Dispatcher player, boolean useLookup, boolean forceNew) {
      if (this.loadedIndex == null) {
         throw new RuntimeException();
      } else if (objectId >= 0 && objectId < this.objects.length) {
         if (null != this.objects[objectId]) {
            return this.objects[objectId];
         } else {
            ScriptOps7 entry = this.loadedIndex.entries[objectId];
            // forceNew decides whether the new object gets source or null; with false, the patch
            // step below is also skipped.
            MapObject result = new MapObject(objectId, context, player, this.store, forceNew ? this.source : null, this.factory, 1400702111 * entry.offset, entry.data, entry.tag * -1638418459, useLookup, -1530710887 * entry.length);
            this.objects[objectId] = result;
            // Runs only when a patch file was already parsed. Objects built before that get their
            // flag from the refresh methods instead.
            if (null != this.patchIndex && forceNew) {
               ScriptOps7 patchEntry = this.patchIndex.entries[objectId];
               this.objects[objectId].setRefresh(this.objects[objectId].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2122240945), -1012128801);
            }

            return result;
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same lookup as createObject, with extra checks: a negative id is rejected before the suffix
    * is checked, and a suffix other than 4609 throws IllegalStateException. Each RuntimeException
    * leaves tagged mt.x().
    */
   MapObject createObjectChecked(int objectId, Dispatcher context, Dispatcher player, boolean useLookup, boolean forceNew, short suffix) {
      try {
         if (this.loadedIndex == null) {
            throw new RuntimeException();
         } else if (objectId >= 0) {
            if (suffix != 4609) {
               throw new IllegalStateException();
            } else if (objectId >= this.objects.length) {
               throw new RuntimeException();
            } else if (null != this.objects[objectId]) {
               return this.objects[objectId];
            } else {
               ScriptOps7 entry = this.loadedIndex.entries[objectId];
               MapObject result = new MapObject(objectId, context, player, this.store, forceNew ? this.source : null, this.factory, 1400702111 * entry.offset, entry.data, entry.tag * -1638418459, useLookup, -1530710887 * entry.length);
               this.objects[objectId] = result;
               if (null != this.patchIndex && forceNew) {
                  ScriptOps7 patchEntry = this.patchIndex.entries[objectId];
                  this.objects[objectId].setRefresh(this.objects[objectId].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2082985108), -2079667695);
               }

               return result;
            }
         } else {
            throw new RuntimeException();
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.x(" + ')');
      }
   }

   /**
    * One refresh pass with a version check. Any version below 1762808944 runs the same steps as
    * refreshObjects; a value at or above it throws IllegalStateException or returns at the first
    * check it reaches. With no object table nothing else happens, since only a successful index
    * load creates objects.
    */
   public void refreshSlots(int version) {
      try {
         if (null == this.objects) {
            if (version >= 1762808944) {
               throw new IllegalStateException();
            }
         } else {
            // Every live object gets beginRelease before any gets finishRelease; merging this loop
            // with the next would change that order.
            for(int i = 0; i < this.objects.length; ++i) {
               if (this.objects[i] != null) {
                  if (version >= 1762808944) {
                     throw new IllegalStateException();
                  }

                  this.objects[i].beginRelease((byte)-108);
               }
            }

            for(int i = 0; i < this.objects.length; ++i) {
               if (null != this.objects[i]) {
                  if (version >= 1762808944) {
                     return;
                  }

                  this.objects[i].finishRelease(909179910);
               }
            }

            // The index is not loaded yet, so keep polling it with the accepted visited value.
            if (null == this.loadedIndex) {
               if (version >= 1762808944) {
                  throw new IllegalStateException();
               }

               this.loadIndex(-434812604);
            } else if (null != this.source && !this.dirty) {
               // The first pass requests the file; later passes wait until pending turns false.
               if (null == this.pendingFile) {
                  this.pendingFile = this.source.requestResource((byte)-76);
               } else if (!this.pendingFile.pending) {
                  byte[] buffer = this.pendingFile.readBytes(1255368198);

                  try {
                     // If parsing or applying the file throws any Exception, the catch below
                     // handles the waiting objects instead.
                     this.patchIndex = new ConfigWriter(new ByteBuffer2(buffer), this.exponent, this.modulus);

                     for(int i = 0; i < this.objects.length; ++i) {
                        // Only objects still waiting get a flag. Its value comes from
                        // computeRefresh on the patch entry with the same id.
                        if (null != this.objects[i] && this.objects[i].needsRefresh(812678342)) {
                           if (version >= 1762808944) {
                              throw new IllegalStateException();
                           }

                           ScriptOps7 patchEntry = this.patchIndex.entries[i];
                           this.objects[i].setRefresh(this.objects[i].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2028797594), -2055328641);
                        }
                     }
                  } catch (Exception e) {
                     // On failure, every waiting object gets a false flag so none stays waiting.
                     // Since dirty is set below, no retry happens until the index is reloaded or
                     // reset.
                     for(int i = 0; i < this.objects.length; ++i) {
                        if (this.objects[i] != null) {
                           if (version >= 1762808944) {
                              throw new IllegalStateException();
                           }

                           if (this.objects[i].needsRefresh(812678342)) {
                              if (version >= 1762808944) {
                                 return;
                              }

                              this.objects[i].setRefresh(false, -1002751222);
                           }
                        }
                     }
                  }

                  // dirty is set after either outcome, which stops further patch requests for this
                  // index load.
                  this.pendingFile = null;
                  this.dirty = true;
               }
            }
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.p(" + ')');
      }
   }

   public boolean loadIndexOnce() {
      if (null != this.loadedIndex) {
         return true;
      } else {
         if (this.indexFile == null) {
            if (this.store.isPrimaryFull((byte)113)) {
               return false;
            }

            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 1290450661);
         }

         if (this.indexFile.unavailable) {
            return false;
         } else {
            ByteBuffer2 buffer = new ByteBuffer2(this.indexFile.readBytes(1255368198));
            this.loadedIndex = new ConfigWriter(buffer, this.exponent, this.modulus);
            if (null == this.objects) {
               this.objects = new MapObject[this.loadedIndex.entries.length];
            } else {
               for(int i = 0; i < this.objects.length; ++i) {
                  if (this.objects[i] != null) {
                     ScriptOps7 entry = this.loadedIndex.entries[i];
                     this.objects[i].reconfigure(entry.offset * 1400702111, entry.data, -1638418459 * entry.tag, -1530710887 * entry.length, 1714501689);
                     if (this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -2066944782);
                     }
                  }
               }
            }

            this.dirty = false;
            return true;
         }
      }
   }

   public boolean loadIndexQuiet() {
      if (null != this.loadedIndex) {
         return true;
      } else {
         if (this.indexFile == null) {
            if (this.store.isPrimaryFull((byte)104)) {
               return false;
            }

            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, -148216683);
         }

         if (this.indexFile.unavailable) {
            return false;
         } else {
            ByteBuffer2 buffer = new ByteBuffer2(this.indexFile.readBytes(1255368198));
            this.loadedIndex = new ConfigWriter(buffer, this.exponent, this.modulus);
            if (null == this.objects) {
               this.objects = new MapObject[this.loadedIndex.entries.length];
            } else {
               for(int i = 0; i < this.objects.length; ++i) {
                  if (this.objects[i] != null) {
                     ScriptOps7 entry = this.loadedIndex.entries[i];
                     this.objects[i].reconfigure(entry.offset * 1400702111, entry.data, -1638418459 * entry.tag, -1530710887 * entry.length, 1714501689);
                     if (this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1534954141);
                     }
                  }
               }
            }

            this.dirty = false;
            return true;
         }
      }
   }

   /**
    * Forgets the index and any pending patch request, so later polls fetch both again. objects and
    * patchIndex are kept, and the next index load reconfigures the live objects. When the store
    * can take a request, priority must be above 1 or IllegalStateException is thrown before the
    * new index request; with a full store no check is made and the next poll requests it.
    */
   public void reset(byte priority) {
      try {
         this.loadedIndex = null;
         this.indexFile = null;
         this.pendingFile = null;
         this.dirty = false;
         if (!this.store.isPrimaryFull((byte)102)) {
            if (priority <= 1) {
               throw new IllegalStateException();
            }

            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 2143185110);
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.a(" + ')');
      }
   }

   /**
    * Runs the same pass as refreshSlots without any version check. refreshLinks and refreshAll
    * repeat these steps with other constant arguments.
    */
   public void refreshObjects() {
      if (null == this.objects) {
         return;
      } else {
         for(int i = 0; i < this.objects.length; ++i) {
            if (this.objects[i] != null) {
               this.objects[i].beginRelease((byte)-3);
            }
         }

         for(int i = 0; i < this.objects.length; ++i) {
            if (null != this.objects[i]) {
               this.objects[i].finishRelease(1852522904);
            }
         }

         // Until loadedIndex is set, the pass only polls for it; the patch branch waits for a
         // later pass.
         if (null == this.loadedIndex) {
            this.loadIndex(-434812604);
         } else if (null != this.source && !this.dirty) {
            if (null == this.pendingFile) {
               this.pendingFile = this.source.requestResource((byte)-2);
            } else if (!this.pendingFile.pending) {
               // Reached only once the request made on an earlier pass, or by the constructor, has
               // stopped pending.
               byte[] buffer = this.pendingFile.readBytes(1255368198);

               try {
                  this.patchIndex = new ConfigWriter(new ByteBuffer2(buffer), this.exponent, this.modulus);

                  for(int i = 0; i < this.objects.length; ++i) {
                     if (null != this.objects[i] && this.objects[i].needsRefresh(812678342)) {
                        ScriptOps7 patchEntry = this.patchIndex.entries[i];
                        this.objects[i].setRefresh(this.objects[i].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2141818592), -1040214728);
                     }
                  }
               } catch (Exception e) {
                  for(int i = 0; i < this.objects.length; ++i) {
                     if (this.objects[i] != null && this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1130473253);
                     }
                  }
               }

               // Dropping the handle and setting dirty after either outcome means the file is read
               // once per index load.
               this.pendingFile = null;
               this.dirty = true;
            }
         }

      }
   }

   /**
    * Same steps as reset without the priority check; clearCache below is identical.
    */
   public void clearState() {
      this.loadedIndex = null;
      this.indexFile = null;
      this.pendingFile = null;
      this.dirty = false;
      if (!this.store.isPrimaryFull((byte)23)) {
         this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, -56952782);
      }

   }

   public void clearCache() {
      this.loadedIndex = null;
      this.indexFile = null;
      this.pendingFile = null;
      this.dirty = false;
      if (!this.store.isPrimaryFull((byte)47)) {
         this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 1464149842);
      }

   }

   /**
    * Same call as getObject without its own wrapping: true goes to useLookup, and the caller's
    * useLookup goes to forceNew.
    */
   public MapObject fetchObject(int objectId, Dispatcher context, Dispatcher player, boolean useLookup) {
      return this.createObjectChecked(objectId, context, player, true, useLookup, (short)4609);
   }

   /**
    * Identical steps to createObject, with the same range and load checks.
    */
   MapObject createNewObject(int objectId, Dispatcher context, Dispatcher player, boolean useLookup, boolean forceNew) {
      if (this.loadedIndex == null) {
         throw new RuntimeException();
      } else if (objectId >= 0 && objectId < this.objects.length) {
         if (null != this.objects[objectId]) {
            return this.objects[objectId];
         } else {
            ScriptOps7 entry = this.loadedIndex.entries[objectId];
            MapObject result = new MapObject(objectId, context, player, this.store, forceNew ? this.source : null, this.factory, 1400702111 * entry.offset, entry.data, entry.tag * -1638418459, useLookup, -1530710887 * entry.length);
            this.objects[objectId] = result;
            if (null != this.patchIndex && forceNew) {
               ScriptOps7 patchEntry = this.patchIndex.entries[objectId];
               this.objects[objectId].setRefresh(this.objects[objectId].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2095304420), -1144692283);
            }

            return result;
         }
      } else {
         throw new RuntimeException();
      }
   }

   /**
    * Same refresh pass as refreshObjects.
    */
   public void refreshLinks() {
      if (null == this.objects) {
         return;
      } else {
         for(int i = 0; i < this.objects.length; ++i) {
            if (this.objects[i] != null) {
               this.objects[i].beginRelease((byte)15);
            }
         }

         for(int i = 0; i < this.objects.length; ++i) {
            if (null != this.objects[i]) {
               this.objects[i].finishRelease(1847660027);
            }
         }

         if (null == this.loadedIndex) {
            this.loadIndex(-434812604);
         } else if (null != this.source && !this.dirty) {
            if (null == this.pendingFile) {
               this.pendingFile = this.source.requestResource((byte)-7);
            } else if (!this.pendingFile.pending) {
               byte[] buffer = this.pendingFile.readBytes(1255368198);

               try {
                  this.patchIndex = new ConfigWriter(new ByteBuffer2(buffer), this.exponent, this.modulus);

                  for(int i = 0; i < this.objects.length; ++i) {
                     if (null != this.objects[i] && this.objects[i].needsRefresh(812678342)) {
                        ScriptOps7 patchEntry = this.patchIndex.entries[i];
                        this.objects[i].setRefresh(this.objects[i].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2138912762), -1156695958);
                     }
                  }
               } catch (Exception e) {
                  for(int i = 0; i < this.objects.length; ++i) {
                     if (this.objects[i] != null && this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1726167693);
                     }
                  }
               }

               this.pendingFile = null;
               this.dirty = true;
            }
         }

      }
   }

   /**
    * Same refresh pass as refreshObjects.
    */
   public void refreshAll() {
      if (null == this.objects) {
         return;
      } else {
         for(int i = 0; i < this.objects.length; ++i) {
            if (this.objects[i] != null) {
               this.objects[i].beginRelease((byte)42);
            }
         }

         for(int i = 0; i < this.objects.length; ++i) {
            if (null != this.objects[i]) {
               this.objects[i].finishRelease(1019347850);
            }
         }

         if (null == this.loadedIndex) {
            this.loadIndex(-434812604);
         } else if (null != this.source && !this.dirty) {
            if (null == this.pendingFile) {
               this.pendingFile = this.source.requestResource((byte)-11);
            } else if (!this.pendingFile.pending) {
               byte[] buffer = this.pendingFile.readBytes(1255368198);

               try {
                  this.patchIndex = new ConfigWriter(new ByteBuffer2(buffer), this.exponent, this.modulus);

                  for(int i = 0; i < this.objects.length; ++i) {
                     if (null != this.objects[i] && this.objects[i].needsRefresh(812678342)) {
                        ScriptOps7 patchEntry = this.patchIndex.entries[i];
                        this.objects[i].setRefresh(this.objects[i].computeRefresh(patchEntry.offset * 1400702111, patchEntry.data, patchEntry.tag * -1638418459, patchEntry.length * -1530710887, 2014323936), -1853875293);
                     }
                  }
               } catch (Exception e) {
                  for(int i = 0; i < this.objects.length; ++i) {
                     if (this.objects[i] != null && this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1676958211);
                     }
                  }
               }

               this.pendingFile = null;
               this.dirty = true;
            }
         }

      }
   }

   /**
    * Stores the collaborators and starts both downloads at once: the index node if the store can
    * take a request, and the patch file if a source was given. Because pendingFile is already set,
    * the first refresh pass after the index loads only waits for that file and does not request it
    * again.
    */
   public MapRegionLoader(AbstractQueue2 store, ConnectionManager source, NpcDecoder decoder, BigInteger e, BigInteger n) {
      try {
         this.dirty = false;
         this.store = store;
         this.source = source;
         this.factory = decoder;
         this.exponent = e;
         this.modulus = n;
         if (!this.store.isPrimaryFull((byte)123)) {
            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 1067108438);
         }

         if (null != this.source) {
            this.pendingFile = this.source.requestResource((byte)-91);
         }

      } catch (RuntimeException ex) {
         throw wrapException(ex, "mt.<init>(" + ')');
      }
   }

   public boolean loadIndexNow() {
      if (null != this.loadedIndex) {
         return true;
      } else {
         if (this.indexFile == null) {
            if (this.store.isPrimaryFull((byte)20)) {
               return false;
            }

            this.indexFile = this.store.createNodeChecked(255, 255, (byte)0, true, 1945490518);
         }

         if (this.indexFile.unavailable) {
            return false;
         } else {
            ByteBuffer2 buffer = new ByteBuffer2(this.indexFile.readBytes(1255368198));
            this.loadedIndex = new ConfigWriter(buffer, this.exponent, this.modulus);
            if (null == this.objects) {
               this.objects = new MapObject[this.loadedIndex.entries.length];
            } else {
               for(int i = 0; i < this.objects.length; ++i) {
                  if (this.objects[i] != null) {
                     ScriptOps7 entry = this.loadedIndex.entries[i];
                     this.objects[i].reconfigure(entry.offset * 1400702111, entry.data, -1638418459 * entry.tag, -1530710887 * entry.length, 1714501689);
                     if (this.objects[i].needsRefresh(812678342)) {
                        this.objects[i].setRefresh(false, -1713496917);
                     }
                  }
               }
            }

            this.dirty = false;
            return true;
         }
      }
   }

   /**
    * Pops one string from the object stack. When readIntArray finds a suffix, the last character
    * is removed before the text is built, and opcode 6 throws in that case.
    */
   static final void setStringField(Widget widget, WidgetList list, ScriptState state, byte opcode) {
      try {
         String valueText = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         if (ChannelSampler.readIntArray(valueText, state, (byte)-31) != null) {
            if (opcode == 6) {
               throw new IllegalStateException();
            }

            // drop the trailing suffix character
            valueText = valueText.substring(0, valueText.length() - 1);
         }

         // The popped text, minus any stripped character, goes through popArgs, and the result
         // becomes the widget's textListener. hasListener records that a listener is now set.
         widget.textListener = ScriptOps3.popArgs(valueText, state, -1162104649);
         widget.hasListener = true;
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.ny(" + ')');
      }
   }

   /**
    * Passes three int stack values to sceneRenderer.playFlashAt in stack order: the first as
    * playerNo, the next two as idx0 and idx1.
    */
   static final void callTriple(ScriptState state, int opcode) {
      try {
         // The size is updated before the reads, so the three values are read from the new top
         // position and the two slots above it.
         state.intStackSize -= 819078199;
         int playerNo = state.intStack[state.intStackSize * -117934955];
         int idx0 = state.intStack[state.intStackSize * -117934955 + 1];
         int idx1 = state.intStack[state.intStackSize * -117934955 + 2];
         PlayerMode.sceneRenderer.playFlashAt(playerNo, idx0, idx1, 106600048);
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.tc(" + ')');
      }
   }

   static final void pushSystemValue(ScriptState state, int opcode) {
      try {
         // Writes the scaled client.selectedPage into the slot just below the adjusted stack
         // pointer.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 136935677 * client.selectedPage;
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.adn(" + ')');
      }
   }

   /**
    * Returns the ColorChannelSource entry whose index is the scaled id of SelectionState.primary;
    * failures are tagged mt.d().
    */
   public static ComponentDef getDefinition(int packed) {
      try {
         return ColorChannelSource.getEntryByIndex(SelectionState.primary.id * -146662705, (byte)-3);
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.d(" + ')');
      }
   }

   /**
    * Uses the secondary frame when state.secondary is set and the primary frame otherwise, then
    * unpacks slots for that frame's widget and widget list. Only the secondary case checks opcode,
    * which must be -475686033 or IllegalStateException is thrown.
    */
   static final void executeBranch(ScriptState state, int opcode) {
      try {
         ScriptFrame currentFrame;
         if (state.secondary) {
            if (opcode != -475686033) {
               throw new IllegalStateException();
            }

            currentFrame = state.secondaryFrame;
         } else {
            currentFrame = state.primaryFrame;
         }

         OpcodeTable2.unpackSlots(currentFrame.widget, currentFrame.widgetList, state, (byte)-119);
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.eg(" + ')');
      }
   }

   /**
    * Code 19 returns true for any mode. Every other code needs mode 2982 or throws
    * IllegalStateException; then 4 and 7 give true and anything else gives false. Examples: (19,
    * 0) is true, (7, 2982) is true, (5, 2982) is false, and (5, 0) throws, tagged mt.er().
    */
   static boolean isSpecialCode(int code, short mode) {
      try {
         if (19 == code) {
            return true;
         }
         if (mode != 2982) {
            throw new IllegalStateException();
         } else {
            if (4 == code) {
               return true;
            }
            if (7 != code) {
               return false;
            }
            if (mode != 2982) {
               throw new IllegalStateException();
            }
            return true;
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.er(" + ')');
      }
   }

   /**
    * Applies one location change in one of two cases. A touched entry is dispatched at its start
    * position and its target is cleared; an active entry whose x and y lie inside the world
    * margins is dispatched at its target position and deactivated. phase must be above 7: at 7 or
    * below, the method throws IllegalStateException or returns at the first phase check it
    * reaches.
    */
   static final void updateEntity(LocChange entry, boolean immediate, byte phase) {
      try {
         if (entry.touched) {
            // A negative startX skips the tile check. Otherwise a failing tile flag at (startX,
            // startY) returns with the entry unchanged, so a later call can try again.
            if (1750285547 * entry.startX >= 0) {
               if (!Scene.testTileFlag(client.world.getTileGrid(-1507836938), entry.startX * 1750285547, entry.startY * -200309529, 198554004)) {
                  return;
               }

               if (phase <= 7) {
                  throw new IllegalStateException();
               }
            }

            // immediate dispatches through CacheBuffer with a null path; otherwise
            // processTileAction receives the start coordinates and plane.
            if (immediate) {
               CacheBuffer.dispatchAt(entry.level * 444787637, entry.layer * -513939635, entry.x * 298144965, 1089765753 * entry.y, null, -1724645237);
            } else {
               if (phase <= 7) {
                  throw new IllegalStateException();
               }

               ScriptOps.processTileAction(444787637 * entry.level, -513939635 * entry.layer, 298144965 * entry.x, 1089765753 * entry.y, 1750285547 * entry.startX, 230643133 * entry.startPlane, -200309529 * entry.startY, -1, 0, (byte)-11);
            }

            // Cleared after either kind of dispatch, so a touched entry is applied once.
            entry.clearTarget(1233640666);
         } else if (entry.active && entry.x * 298144965 >= 1) {
            if (phase <= 7) {
               throw new IllegalStateException();
            }

            if (1089765753 * entry.y >= 1 && entry.x * 298144965 <= client.world.getMaxY(-1920759431) - 2 && entry.y * 1089765753 <= client.world.getMaxX(-735814443) - 2) {
               if (phase <= 7) {
                  throw new IllegalStateException();
               }

               // A negative targetX skips the tile check; a failing flag at (targetX, targetY)
               // returns without changing the entry.
               if (entry.targetX * -1732210537 >= 0) {
                  if (phase <= 7) {
                     throw new IllegalStateException();
                  }

                  if (!Scene.testTileFlag(client.world.getTileGrid(-1875766830), entry.targetX * -1732210537, 124235315 * entry.targetY, 198554004)) {
                     return;
                  }

                  if (phase <= 7) {
                     throw new IllegalStateException();
                  }
               }

               // Without immediate, processTileAction receives the target coordinates and plane;
               // with immediate, entry.path is passed to dispatchAt.
               if (!immediate) {
                  ScriptOps.processTileAction(444787637 * entry.level, entry.layer * -513939635, entry.x * 298144965, 1089765753 * entry.y, entry.targetX * -1732210537, 1351258901 * entry.targetPlane, entry.targetY * 124235315, -1, 0, (byte)-64);
               } else {
                  CacheBuffer.dispatchAt(entry.level * 444787637, -513939635 * entry.layer, 298144965 * entry.x, 1089765753 * entry.y, entry.path, -1498764039);
               }

               // active is cleared before the target comparison, so this branch will not dispatch
               // the entry again.
               entry.active = false;
               // For non-immediate changes, the target is cleared when it matches the start:
               // either both x values are -1, or x, plane and y all match. For example, startX =
               // targetX = 10, both planes 0 and startY = targetY = 20 clears it, while a
               // differing y keeps it.
               if (!immediate) {
                  if (phase <= 7) {
                     return;
                  }

                  if (entry.startX * 1750285547 == entry.targetX * -1732210537) {
                     if (phase <= 7) {
                        return;
                     }

                     if (1750285547 * entry.startX == -1) {
                        if (phase <= 7) {
                           return;
                        }

                        entry.clearTarget(-487736104);
                        return;
                     }
                  }

                  if (!immediate) {
                     if (phase <= 7) {
                        return;
                     }

                     if (-1732210537 * entry.targetX == 1750285547 * entry.startX && entry.startPlane * 230643133 == 1351258901 * entry.targetPlane) {
                        if (phase <= 7) {
                           return;
                        }

                        if (124235315 * entry.targetY == entry.startY * -200309529) {
                           entry.clearTarget(-1070867112);
                        }
                     }
                  }
               }
            }
         }
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.s(" + ')');
      }
   }

   // Appends the tag to an already wrapped exception, otherwise wraps the error.
   public static WrappedException wrapException(Throwable error, String tag) {
      try {
         WrappedException wrapped;
         if (error instanceof WrappedException) {
            wrapped = (WrappedException)error;
            // The tag is appended after a space, so a message M becomes "M mt.t()" and repeated
            // wrapping records the tags in the order they were added. The same instance is
            // returned.
            wrapped.message = wrapped.message + ' ' + tag;
         } else {
            wrapped = new WrappedException(error, tag);
         }

         return wrapped;
      } catch (RuntimeException e) {
         throw wrapException(e, "mt.a(" + ')');
      }
   }

   // Script op 126: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp126(ScriptState state, int guard) {
      // Throws on every call, whatever the state and guard.
      throw new AbsentScriptOp(126);
   }
}
