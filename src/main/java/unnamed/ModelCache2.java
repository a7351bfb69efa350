/*
 * Keeps decoded ModelLoader2 definitions in cacheMain, an LruCache built with 64, and loads misses
 * from the models archive. Alongside it sits cacheAux, built with 2, which the clear, trim and
 * remove methods treat the same way as cacheMain. Each getOrLoad variant checks cacheMain, reads
 * the file under the loader's lock on a miss, decodes it into a new ModelLoader2 that points back
 * here through owner, and caches it. The static methods are helpers for scripts and packets: they
 * pop a widget id from a ScriptState or send a widget option packet through a Connection.
 */
package unnamed;

import java.awt.Canvas;

public class ModelCache2 {

   /**
    * Maps ids to loaded ModelLoader2 objects and also serves as its own lock.
    */
   final LruCache cacheMain;

   final LruCache cacheAux;

   /**
    * The models archive; every getFile call locks on it, and the constructor preloads the models
    * index through it.
    */
   final ArchiveStore loader;

   final ArchiveStore fallbackLoader;

   public static Canvas canvas;

   public void clear(byte flag) {
      try {
         // The two caches are locked one after the other and never held together, so no lock order
         // between them has to be kept.
         synchronized (this.cacheMain) {
            this.cacheMain.clear(1960583421);
         }

         synchronized (this.cacheAux) {
            this.cacheAux.clear(1901975430);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.a(" + ')');
      }
   }

   public ModelLoader2 getOrLoadChecked(int i, byte flag) {
      try {
         ModelLoader2 cached;
         synchronized (this.cacheMain) {
            // The cache lock is released before the archive read, so two threads that miss the
            // same id can both load it and both put it.
            cached = (ModelLoader2) this.cacheMain.get(i);
         }

         if (cached != null) {
            return cached;
         } else {
            byte[] data;
            synchronized (this.loader) {
               data = this.loader.getFile(ArchiveIndex.models.id * 646641047, i, 1958006529);
            }

            ModelLoader2 loaded = new ModelLoader2();
            loaded.owner = this;
            // A null file still yields an empty ModelLoader2, which is cached and returned, so
            // these methods never return null.
            if (data != null) {
               ByteBuffer2 buf = new ByteBuffer2(data);
               loaded.readLoopChecked(buf, 1070460347);
            }

            synchronized (this.cacheMain) {
               // put takes the value first and the id second, the reverse of get and remove.
               this.cacheMain.put(loaded, i);
               return loaded;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.o(" + ')');
      }
   }

   public void evict(int token) {
      try {
         synchronized (this.cacheMain) {
            // Both caches are trimmed with the same fixed argument, each under its own lock;
            // purgeAll and purgeAllAlt repeat this without the exception wrapping.
            this.cacheMain.trim(1537249763);
         }

         synchronized (this.cacheAux) {
            this.cacheAux.trim(1537249763);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.x(" + ')');
      }
   }

   public void remove(int i, byte flag) {
      try {
         synchronized (this.cacheMain) {
            this.cacheMain.remove(i, -1277422433);
         }

         synchronized (this.cacheAux) {
            this.cacheAux.remove(i, -971304070);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.t(" + ')');
      }
   }

   /**
    * Follows the same path as getOrLoadChecked without the exception wrapping. getOrLoadPlain and
    * getOrLoadAlt are the same again, differing only in the value passed to getFile.
    */
   public ModelLoader2 getOrLoad(int i) {
      ModelLoader2 cached;
      synchronized (this.cacheMain) {
         cached = (ModelLoader2) this.cacheMain.get(i);
      }

      if (cached != null) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(646641047 * ArchiveIndex.models.id, i, 1764845155);
         }

         ModelLoader2 loaded = new ModelLoader2();
         loaded.owner = this;
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readLoopChecked(buf, 1443434361);
         }

         synchronized (this.cacheMain) {
            this.cacheMain.put(loaded, i);
            return loaded;
         }
      }
   }

   /**
    * config and source are not stored. archive must be non-null, because preload is called on it
    * right away, with no null check like the one in SpriteCache.
    */
   public ModelCache2(ClientConfig3 config, ConfigSource source, ArchiveStore archive, ArchiveStore fallbackArchive) {
      try {
         this.cacheMain = new LruCache(64);
         this.cacheAux = new LruCache(2);
         this.loader = archive;
         this.fallbackLoader = fallbackArchive;
         this.loader.preload(ArchiveIndex.models.id * 646641047, (byte) -56);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.<init>(" + ')');
      }
   }

   public ModelLoader2 getOrLoadPlain(int i) {
      ModelLoader2 cached;
      synchronized (this.cacheMain) {
         cached = (ModelLoader2) this.cacheMain.get(i);
      }

      if (cached != null) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(646641047 * ArchiveIndex.models.id, i, -756066988);
         }

         ModelLoader2 loaded = new ModelLoader2();
         loaded.owner = this;
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readLoopChecked(buf, 1267164954);
         }

         synchronized (this.cacheMain) {
            this.cacheMain.put(loaded, i);
            return loaded;
         }
      }
   }

   /**
    * Empties both caches under their locks; clear does the same inside the wrapping try.
    */
   public void clearAll() {
      synchronized (this.cacheMain) {
         this.cacheMain.clear(1906159313);
      }

      synchronized (this.cacheAux) {
         this.cacheAux.clear(1995930767);
      }

   }

   public ModelLoader2 getOrLoadAlt(int i) {
      ModelLoader2 cached;
      synchronized (this.cacheMain) {
         cached = (ModelLoader2) this.cacheMain.get(i);
      }

      if (cached != null) {
         return cached;
      } else {
         byte[] data;
         synchronized (this.loader) {
            data = this.loader.getFile(646641047 * ArchiveIndex.models.id, i, 2107470730);
         }

         ModelLoader2 loaded = new ModelLoader2();
         loaded.owner = this;
         if (data != null) {
            ByteBuffer2 buf = new ByteBuffer2(data);
            loaded.readLoopChecked(buf, 1364320545);
         }

         synchronized (this.cacheMain) {
            this.cacheMain.put(loaded, i);
            return loaded;
         }
      }
   }

   /**
    * Drops one id from both caches; remove does the same with different second arguments and
    * exception wrapping.
    */
   public void removeEntry(int id) {
      synchronized (this.cacheMain) {
         this.cacheMain.remove(id, -1256712415);
      }

      synchronized (this.cacheAux) {
         this.cacheAux.remove(id, -930121995);
      }

   }

   public void purgeAll() {
      synchronized (this.cacheMain) {
         this.cacheMain.trim(1537249763);
      }

      synchronized (this.cacheAux) {
         this.cacheAux.trim(1537249763);
      }

   }

   public void purgeAllAlt() {
      synchronized (this.cacheMain) {
         this.cacheMain.trim(1537249763);
      }

      synchronized (this.cacheAux) {
         this.cacheAux.trim(1537249763);
      }

   }

   /**
    * Pops one int from intStack: intStackSize is adjusted by -1158629699 and the result is scaled
    * by -117934955 to form the index. The widget for that id is looked up, and id >> 16 selects
    * the render table, so id 0x00050003 uses renderTables[5].
    */
   static final void runOpcode(ScriptState state, int token) {
      try {
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         Widget def = DefinitionLookup.lookup(id, (byte) 103);
         ItemInfo.execute(def, LruCache2.renderTables[id >> 16], state, (byte) 0);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.gv(" + ')');
      }
   }

   /**
    * Returns true for 6 and 17 and false for every other value; 17 also throws
    * IllegalStateException unless b is 0.
    */
   static boolean isSpecialOp(int i, byte b) {
      try {
         if (6 != i) {
            if (17 != i) {
               return false;
            }

            if (b != 0) {
               throw new IllegalStateException();
            }
         }

         return true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.et(" + ')');
      }
   }

   /**
    * For option values 1 to 10, sends one packet of the matching PacketType.widgetOptionN,
    * carrying first, second and the widget's scaled itemId; any other value sends nothing. For
    * options 3 to 6 and 8, a token of 1607781012 or less stops the send: option 3 throws, and 4,
    * 5, 6 and 8 return quietly.
    */
   static void drawIcon(Connection connection, Widget widget, int option, int first, int second, int token) {
      try {
         Packet packet;
         if (option == 1) {
            // Each packet is created with the connection's cipher, filled by drawPacket and then
            // sent. The option checks are separate ifs, but a single option value matches at most
            // one of them.
            packet = IndexMatcher.createBuffer(PacketType.widgetOption1, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 120);
         }

         if (option == 2) {
            packet = IndexMatcher.createBuffer(PacketType.widgetOption2, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 105);
         }

         if (3 == option) {
            if (token <= 1607781012) {
               throw new IllegalStateException();
            }

            packet = IndexMatcher.createBuffer(PacketType.widgetOption3, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 44);
         }

         if (4 == option) {
            if (token <= 1607781012) {
               return;
            }

            packet = IndexMatcher.createBuffer(PacketType.widgetOption4, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 34);
         }

         if (5 == option) {
            if (token <= 1607781012) {
               return;
            }

            packet = IndexMatcher.createBuffer(PacketType.widgetOption5, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 18);
         }

         if (6 == option) {
            if (token <= 1607781012) {
               return;
            }

            packet = IndexMatcher.createBuffer(PacketType.widgetOption6, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 37);
         }

         if (option == 7) {
            packet = IndexMatcher.createBuffer(PacketType.widgetOption7, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 22);
         }

         if (option == 8) {
            if (token <= 1607781012) {
               return;
            }

            packet = IndexMatcher.createBuffer(PacketType.widgetOption8, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 91);
         }

         if (9 == option) {
            packet = IndexMatcher.createBuffer(PacketType.widgetOption9, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 87);
         }

         if (option == 10) {
            packet = IndexMatcher.createBuffer(PacketType.widgetOption10, connection.cipher, (short) 255);
            ComponentView.drawPacket(packet, first, second, widget.itemId * -258905001, 16711680);
            connection.send(packet, (byte) 34);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.kv(" + ')');
      }
   }

   /**
    * Pops and looks up the widget the same way runOpcode does, but passes the widget and its
    * render table to ScriptVarHandler.setFrameState.
    */
   static final void runCommand(ScriptState state, int token) {
      try {
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         Widget def = DefinitionLookup.lookup(id, (byte) 119);
         ScriptVarHandler.setFrameState(def, LruCache2.renderTables[id >> 16], state, 395680048);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "yj.hn(" + ')');
      }
   }
}
