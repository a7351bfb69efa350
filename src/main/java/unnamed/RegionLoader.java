/*
 * Loads map region records from one archive index through a small cache, and turns a region into a
 * scene tile by resolving each of its ids through a definition source. All cache access is
 * synchronized on the cache and all archive reads on the archive, so the two locks are never held
 * together. Besides the loader, the class holds static helpers that read and write the script
 * interpreter's int and object stacks, send a region request packet, and open a URL in a browser.
 * Every method wraps runtime failures with a tag naming the method before rethrowing.
 */
package unnamed;

import java.awt.Desktop;
import java.net.URI;

public class RegionLoader {
   /**
    * Region objects keyed by id. Every get, put, remove, trim and clear takes this object's
    * monitor, so callers on different threads share one view of it.
    */
   final LruCache cache;
   /**
    * Reads from it are serialized on the archive object itself. The constructor configures the
    * region index before any load.
    */
   final ArchiveStore archive;

   /**
    * Checks ScriptCache first, then reads file 0 of group id from the definitions archive and
    * parses it. It returns null when the data is absent or one byte or shorter; nulls are not
    * cached, so the next call reads the archive again.
    */
   static ScriptDataReader loadDefinition(int id, byte check) {
      try {
         ScriptDataReader definition = (ScriptDataReader) ScriptCache.cache.get(id);
         if (definition != null) {
            if (check != 0) {
               throw new IllegalStateException();
            }

            return definition;
         } else {
            byte[] data = ScriptLoader.scriptArchive.read(id, 0, -460368478);
            if (data != null) {
               if (check != 0) {
                  throw new IllegalStateException();
               }

               if (data.length > 1) {
                  try {
                     definition = IntParser.parse(data, -1561523755);
                  } catch (Exception e) {
                     // The id is appended so a parse failure names the entry that caused it.
                     throw new RuntimeException(e.getMessage() + " " + id);
                  }

                  ScriptCache.cache.put(definition, id);
                  return definition;
               }
            }

            return null;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.a(" + ')');
      }
   }

   /**
    * Cache-first load. The cache lock is dropped during the archive read, so two threads missing
    * the same id may both read and build it. Absent data still produces an empty Region, which is
    * cached, so a missing id is not re-read on every call.
    */
   SkyBoxDefinition fetchRegion(int id, int flag) {
      try {
         SkyBoxDefinition cached;
         synchronized(this.cache) {
            cached = (SkyBoxDefinition) this.cache.get(id);
         }

         if (cached != null) {
            return cached;
         } else {
            byte[] data;
            synchronized(this.archive) {
               data = this.archive.getFile(646641047 * ArchiveConfig.main.id, id, 1996296693);
            }

            // An id with no archive data yields a default Region rather than null, so callers such
            // as buildLocation can read it without a null check.
            SkyBoxDefinition region = new SkyBoxDefinition();
            if (data != null) {
               region.read(new ByteBuffer2(data), 2016239849);
            }

            synchronized(this.cache) {
               this.cache.put(region, id);
               return region;
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.o(" + ')');
      }
   }

   /**
    * The cache is created with 16 and the region index is configured here, before the first fetch
    * can reach the archive.
    */
   public RegionLoader(ClientConfig3 config, ConfigSource source, ArchiveStore archive) {
      try {
         this.cache = new LruCache(16);
         this.archive = archive;
         this.archive.prefetch(646641047 * ArchiveConfig.main.id, (byte) 0);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.<init>(" + ')');
      }
   }

   /**
    * Trims the cache under its lock. Regions already handed out stay valid.
    */
   public void clearCache(int flag) {
      try {
         synchronized(this.cache) {
            this.cache.trim(2112079980);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.t(" + ')');
      }
   }

   /**
    * Drops one id so its next fetch reads the archive again.
    */
   public void flushRegion(int id) {
      synchronized(this.cache) {
         this.cache.remove(id, -500171784);
      }
   }

   /** buildLocation under the name Scene's object cache calls it by. */
   public SceneTile create(int id, int x, int y, int z, DefinitionSource definitions, int check) {
      return this.buildLocation(id, x, y, z, definitions, check);
   }

   /**
    * Gets the region (possibly an empty one) and builds one SceneEntity per id in region.ids from
    * the matching definition fields. When the region has no ids, entities stays null and the tile
    * gets null. x, y and z are passed through unchanged.
    */
   public SceneTile buildLocation(int id, int x, int y, int z, DefinitionSource definitions, int check) {
      try {
         SceneEntity[] entities = null;
         SkyBoxDefinition region = this.fetchRegion(id, -2054289945);
         if (null != region.ids) {
            entities = new SceneEntity[region.ids.length];

            for (int index = 0; index < entities.length; ++index) {
               if (check != 1165848154) {
                  throw new IllegalStateException();
               }

               PacketFields fields = definitions.get(region.ids[index], (byte) 69);
               entities[index] = new SceneEntity(fields.count * -315115485, fields.size * -1804829345, fields.originX * 1135861911, fields.originY * 2140228489, fields.originZ * -982244929,
                  fields.index * 21896549, fields.mode * 1835479949, fields.enabled, fields.colorR * 1351510673, fields.colorG * -269438993, fields.colorB * 399877423);
            }
         }

         return new SceneTile(region.locId * 1224362805, entities, region.flags * 357994331, x, y, z, region.kind, region.rotation * 1975699843);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.a(" + ')');
      }
   }

   /**
    * Same effect as flushRegion: the next fetch of this id goes back to the archive.
    */
   void removeEntry(int id, int flag) {
      try {
         synchronized(this.cache) {
            this.cache.remove(id, -1788144735);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.x(" + ')');
      }
   }

   public void removeRegion(int id) {
      synchronized(this.cache) {
         this.cache.remove(id, -1916905592);
      }
   }

   /**
    * Empties the cache entirely, so every region is read again on next use.
    */
   public void resetCache(byte flag) {
      try {
         synchronized(this.cache) {
            this.cache.clear(1537249763);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.p(" + ')');
      }
   }

   public void resetAll() {
      synchronized(this.cache) {
         this.cache.clear(1537249763);
      }
   }

   /**
    * Same cache-then-archive path as fetchRegion, without the exception tagging.
    */
   SkyBoxDefinition loadRegion(int id) {
      SkyBoxDefinition cached;
      synchronized(this.cache) {
         cached = (SkyBoxDefinition) this.cache.get(id);
      }

      if (cached != null) {
         return cached;
      } else {
         byte[] data;
         synchronized(this.archive) {
            data = this.archive.getFile(646641047 * ArchiveConfig.main.id, id, 1296690014);
         }

         SkyBoxDefinition region = new SkyBoxDefinition();
         if (data != null) {
            region.read(new ByteBuffer2(data), 1154694291);
         }

         synchronized(this.cache) {
            this.cache.put(region, id);
            return region;
         }
      }
   }

   /**
    * Pops one object from the script object stack and treats it as a String. Only in debug mode is
    * it passed on, and any Throwable from that call is swallowed so a failed log never aborts the
    * running script.
    */
   static final void popAndLogString(ScriptState state, int flag) {
      try {
         String text = (String) state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         if (client.debugMode) {
            try {
               ScriptOp.opThirteen.invokeWithArgs(new Object[]{text}, (byte) 84);
            } catch (Throwable e) {
               ;
            }
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.asg(" + ')');
      }
   }

   /**
    * Pops an overlay index and pushes 1 if that overlay's state is 5, else 0. For example, an
    * overlay at index 3 in state 5 leaves 1 on the stack, and the stack depth ends unchanged.
    */
   static final void opIsState(ScriptState state, byte check) {
      try {
         int overlayIndex = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         int overlayState = client.overlays[overlayIndex].getState(1043267893);
         int[] stack = state.intStack;
         int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
         int result;
         if (overlayState == 5) {
            if (check != 1) {
               return;
            }

            result = 1;
         } else {
            result = 0;
         }

         stack[slot] = result;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.aaj(" + ')');
      }
   }

   /**
    * The field order here (byte, short, short, byte) is the layout the receiver parses, so fields
    * must not be reordered.
    */
   static void sendPacket(int flag) {
      try {
         Packet packet = IndexMatcher.createBuffer(PacketType.REGION_REQUEST, client.netStream.cipher, (short) 255);
         packet.buffer.writeByteRaw(WindowMode.getMode(721481759), -773803241);
         packet.buffer.writeShortBE(-1641316675 * GameBootstrap.viewportWidth, (short) 3588);
         packet.buffer.writeShortBE(-837921869 * UpdateDecoder.viewportHeight, (short) -16619);
         packet.buffer.writeByteRaw(RecordReader.sharedReader.reader.getValue((byte) -65), -1194055442);
         client.netStream.send(packet, (byte) 42);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.fi(" + ')');
      }
   }

   /**
    * Pops value, divisor and multiplier and pushes value*multiplier/divisor. The product is taken
    * in long so it does not overflow before the division: 100000*50000/3 gives 1666666666, which
    * fits an int again. A zero divisor throws ArithmeticException, which is wrapped like other
    * runtime failures.
    */
   static final void opMultiplyDivide(ScriptState state, byte flag) {
      try {
         state.intStackSize -= 819078199;
         long value = (long)state.intStack[state.intStackSize * -117934955];
         long divisor = (long)state.intStack[1 + state.intStackSize * -117934955];
         long multiplier = (long)state.intStack[2 + state.intStackSize * -117934955];
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = (int)(value * multiplier / divisor);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.aan(" + ')');
      }
   }

   /**
    * Picks the first launcher that applies. Desktop BROWSE is used unless noDesktop is set;
    * Windows without noDesktop uses openUrl mode 0; a name starting with "mac" uses launch with
    * target; anything else uses mode 2. Windows with noDesktop therefore falls through to mode 2.
    * When enabled is false, mode 3 is used directly.
    */
   public static void openBrowser(String url, boolean enabled, String target, boolean noDesktop, int check) {
      try {
         if (enabled) {
            boolean useDesktop;
            if (noDesktop) {
               useDesktop = false;
            } else {
               useDesktop = Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE);
            }

            if (useDesktop) {
               try {
                  Desktop.getDesktop().browse(new URI(url));
                  return;
               } catch (Exception e) {
                  // A failed Desktop launch is ignored so the OS-specific fallbacks below still
                  // get a chance.
                  ;
               }
            }

            if (Platform.osName.startsWith("win")) {
               if (check == 37463989) {
                  throw new IllegalStateException();
               }

               if (!noDesktop) {
                  BaseCameraWidget.openUrl(url, 0, -1377026283);
                  return;
               }
            }

            if (Platform.osName.startsWith("mac")) {
               if (check == 37463989) {
                  throw new IllegalStateException();
               }

               LruCache.launch(url, 1, target, (byte) 0);
               return;
            }

            BaseCameraWidget.openUrl(url, 2, -1377026283);
         } else {
            BaseCameraWidget.openUrl(url, 3, -1377026283);
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "qt.t(" + ')');
      }
   }
}
