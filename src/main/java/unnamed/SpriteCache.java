/*
 * Caches decoded SourceFile objects from the sprites archive in one LruCache built with 64,
 * locking the cache and the archive separately on each access. Every getOrLoad variant returns the
 * cached object, or reads the file, decodes it with readFieldsChecked and caches the result. The
 * remaining instance methods clear, trim or remove entries under the cache lock. The static
 * methods reset the frame timing tables and set a widget's text listener from script arguments.
 */
package unnamed;

public class SpriteCache {

   /**
    * Maps sprite ids to SourceFile objects and also serves as its own lock.
    */
   final LruCache cache;

   /**
    * May be null, in which case the constructor skips preload.
    */
   final ArchiveStore loader;

   public void clearAll(byte flag) {
      try {
         synchronized (this.cache) {
            this.cache.clear(1892691526);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.a(" + ')');
      }
   }

   /**
    * Trims the cache under its lock; flush does the same without the exception wrapping.
    */
   public void evict(int token) {
      try {
         synchronized (this.cache) {
            this.cache.trim(1537249763);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.x(" + ')');
      }
   }

   /**
    * removeEntry, remove, removeOne, removeTwo and discard each drop one id from the cache under
    * its lock, differing only in the second argument.
    */
   public void removeEntry(int id) {
      synchronized (this.cache) {
         this.cache.remove(id, -585675520);
      }
   }

   /**
    * clearCache, clearAll, reset and clearSlots each empty the whole cache under its lock.
    */
   public void clearCache() {
      synchronized (this.cache) {
         this.cache.clear(2054011621);
      }
   }

   public void remove(int id, int token) {
      try {
         synchronized (this.cache) {
            this.cache.remove(id, -1878944915);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.t(" + ')');
      }
   }

   /** getOrLoadChecked under the name the widget's param op calls it by. */
   public SourceFile getDefinition(int id, int guard) {
      return this.getOrLoadChecked(id, guard);
   }

   /**
    * On a miss, the cache lock is released while the archive is read and taken again for the put,
    * so concurrent misses on one id may each decode it.
    */
   public SourceFile getOrLoadChecked(int i, int i1) {
      try {
         SourceFile cached;
         synchronized (this.cache) {
            cached = (SourceFile) this.cache.get(i);
         }

         if (null != cached) {
            return cached;
         } else {
            byte[] data;
            synchronized (this.loader) {
               data = this.loader.getFile(646641047 * ArchiveIndex.sprites.id, i, -1032331213);
            }

            SourceFile loaded = new SourceFile();
            // A null file still gives an empty SourceFile, which is cached, so later calls skip
            // the archive until the entry is evicted.
            if (data != null) {
               ByteBuffer2 buf = new ByteBuffer2(data);
               loaded.readFieldsChecked(buf, -1040166299);
            }

            synchronized (this.cache) {
               this.cache.put(loaded, i);
               return loaded;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.o(" + ')');
      }
   }

   public void reset() {
      synchronized (this.cache) {
         this.cache.clear(1995668326);
      }
   }

   public void removeOne(int id) {
      synchronized (this.cache) {
         this.cache.remove(id, -600952263);
      }
   }

   public void removeTwo(int id) {
      synchronized (this.cache) {
         this.cache.remove(id, -556856456);
      }
   }

   public void discard(int id) {
      synchronized (this.cache) {
         this.cache.remove(id, -1822869550);
      }
   }

   /**
    * config and source are not stored; the sprites index is preloaded only when archive is
    * non-null.
    */
   public SpriteCache(ClientConfig3 config, ConfigSource source, ArchiveStore archive) {
      try {
         this.cache = new LruCache(64);
         this.loader = archive;
         if (null != this.loader) {
            this.loader.preload(646641047 * ArchiveIndex.sprites.id, (byte) 22);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.<init>(" + ')');
      }
   }

   public void flush() {
      synchronized (this.cache) {
         this.cache.trim(1537249763);
      }
   }

   /**
    * Same as getOrLoadChecked without the wrapping; getOrLoadPlain and getOrLoad differ only in
    * the value passed to getFile.
    */
   public SourceFile getOrLoadAlt(int i) {
      SourceFile cached;

      synchronized (this.cache) {
         cached = (SourceFile) this.cache.get(i);
      }

      if (null != cached) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(ArchiveIndex.sprites.id * 646641047, i, -589788269);
         }

         SourceFile loaded = new SourceFile();
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readFieldsChecked(buf, -1040166299);
         }

         synchronized (this.cache) {
            this.cache.put(loaded, i);
            return loaded;
         }
      }
   }

   public SourceFile getOrLoadPlain(int i) {
      SourceFile cached;
      synchronized (this.cache) {
         cached = (SourceFile) this.cache.get(i);
      }

      if (null != cached) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(646641047 * ArchiveIndex.sprites.id, i, 2124643959);
         }

         SourceFile loaded = new SourceFile();
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readFieldsChecked(buf, -1040166299);
         }

         synchronized (this.cache) {
            this.cache.put(loaded, i);
            return loaded;
         }
      }
   }

   public SourceFile getOrLoad(int i) {
      SourceFile cached;
      synchronized (this.cache) {
         cached = (SourceFile) this.cache.get(i);
      }

      if (null != cached) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(646641047 * ArchiveIndex.sprites.id, i, -191609842);
         }

         SourceFile loaded = new SourceFile();
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readFieldsChecked(buf, -1040166299);
         }

         synchronized (this.cache) {
            this.cache.put(loaded, i);
            return loaded;
         }
      }
   }

   public void clearSlots() {
      synchronized (this.cache) {
         this.cache.clear(2102625400);
      }
   }

   static final void parseName(Widget widget, WidgetList widgets, ScriptState state, byte b) {
      try {
         // Pops one String from objectStack: objectStackSize is adjusted by -1049632545 and the
         // result is scaled by -611591393 to form the index.
         String s = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         // drop the trailing character when the lookup matches
         if (ChannelSampler.readIntArray(s, state, (byte) -80) != null) {
            // For example, "abc" becomes "ab". An empty string that matches would make substring
            // throw, and the catch wraps that exception.
            s = s.substring(0, s.length() - 1);
         }

         // hasListener is set only after popArgs returns, so an exception there leaves the
         // widget's flag as it was.
         widget.textListener = ScriptOps3.popArgs(s, state, -1162104649);

         widget.hasListener = true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.nn(" + ')');
      }

   }

   /**
    * Resets FrameClock.instance, zeroes the first 32 slots of Base.timesA and Base.timesB, then
    * sets Base.count to 0. A token of -1325891410 throws on the first pass of the first loop,
    * after the clock reset but before any slot is cleared.
    */
   public static final void resetStatics(int token) {
      try {
         FrameClock.instance.reset();

         int i;
         for (i = 0; i < 32; ++i) {
            if (token == -1325891410) {
               throw new IllegalStateException();
            }

            Base.timesA[i] = 0L;
         }

         for (i = 0; i < 32; ++i) {
            if (token == -1325891410) {
               return;
            }

            Base.timesB[i] = 0L;
         }

         Base.count = 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yk.ai(" + ')');
      }
   }

   // Script op 317: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp317(ScriptState state, int guard) {
      throw new AbsentScriptOp(317);
   }

   // Script op 1083: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1083(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1083);
   }
}
