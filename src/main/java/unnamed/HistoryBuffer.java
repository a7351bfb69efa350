/*
 * Keeps a newest-first list of up to 100 ServerInfo records, and also holds static handlers for
 * script ops and console commands. Each push method takes the object in the last slot, moves the
 * occupied slots down one place and puts a new or refilled ServerInfo at index 0. Once the list is
 * full, the oldest record's object is reused for the new entry. Lookups return null for any index
 * outside the current count. handleCommand runs console commands locally in two tiers and sends
 * the rest to the server as a CLIENT_COMMAND packet, while the script handlers pop and push ints
 * on a ScriptState's intStack.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Index 0 holds the newest record and higher indexes hold older ones, up to index 99.
 */
public class HistoryBuffer {
   /**
    * Never read directly: every method takes the count as this.size * 1500343325, and pushes
    * change the field by subtracting 424888779 only while that product reads below 100.
    */
   int size;
   /**
    * Allocated with 100 slots by the constructor; slots at or beyond the count are left untouched
    * by the lookups.
    */
   ServerInfo[] entries;
   static final int capacity = 100;

   int getSize() {
      // Returns the count in the same product form that the lookups and pushes compare against.
      return this.size * 1500343325;
   }

   /**
    * Returns null for a negative index or one at or past the count; the dummy argument must be
    * below -1649329707, or an IllegalStateException is thrown before the range check.
    */
   ServerInfo getEntry(int index, int dummy) {
      try {
         if (index >= 0) {
            if (dummy >= -1649329707) {
               throw new IllegalStateException();
            }
            if (index < this.size * 1500343325) {
               return this.entries[index];
            }
         }
         return null;
      } catch (RuntimeException e) {
         // Any runtime failure, including the guard's IllegalStateException, is rethrown wrapped
         // with the tag "ff.a()".
         throw MapRegionLoader.wrapException(e, "ff.a(" + ')');
      }
   }

   /**
    * Same bounds rule as getEntry without the guard argument: with a count of 3, index 2 returns
    * entries[2] and index 3 returns null.
    */
   ServerInfo findEntry(int index) {
      return index >= 0 && index < this.size * 1500343325 ? this.entries[index] : null;
   }

   HistoryBuffer() {
      try {
         // The array length of 100 matches the hard-coded 99 and 100 used by the push methods.
         this.entries = new ServerInfo[100];
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.<init>(" + ')');
      }
   }

   ServerInfo pushEntry(int type, int flags, String first, String second, String third, String fourth, String fifth, int extra) {
      // Taken before the shift, because the shift overwrites entries[99]; when the list is full
      // this slot holds the oldest record, whose object is then refilled instead of allocating a
      // new one.
      ServerInfo entry = this.entries[99];

      // Walks from the count down to 1, copying each slot from the one before it; with a count of
      // 3 it moves [2]→[3], [1]→[2] and [0]→[1], leaving index 0 free for the new entry.
      for(int slot = this.size * 1500343325; slot > 0; --slot) {
         // At a full count of 100 the first step would write entries[100], which is past the end
         // of the array, so slot 100 is skipped and the shift starts at 99.
         if (slot != 100) {
            this.entries[slot] = this.entries[slot - 1];
         }
      }

      if (null == entry) {
         // The constructor receives the strings and int in the order fifth, extra, fourth, not the
         // parameter order of this method.
         entry = new ServerInfo(type, flags, first, second, third, fifth, extra, fourth);
      } else {
         // A reused object is detached through unlink and unlinkSecondary before setDataChecked
         // overwrites its fields, so it no longer sits in any list it belonged to as the oldest
         // record.
         entry.unlink(-63431753);
         entry.unlinkSecondary((byte)-31);
         entry.setDataChecked(type, flags, first, second, third, fifth, extra, fourth, -1411315087);
      }

      this.entries[0] = entry;
      // The count stops at 100; after that, each push replaces the oldest record and the count
      // stays the same.
      if (this.size * 1500343325 < 100) {
         this.size -= 424888779;
      }

      return entry;
   }

   ServerInfo pushEntryAlt(int type, int flags, String first, String second, String third, String fourth, String fifth, int extra) {
      // Same as pushEntry: the last slot is saved before the shift so its object can be reused
      // once the list is full.
      ServerInfo entry = this.entries[99];

      // Shifts the occupied slots down one place; slot 100 is skipped so a full list never writes
      // past the end of the array.
      for(int slot = this.size * 1500343325; slot > 0; --slot) {
         if (slot != 100) {
            this.entries[slot] = this.entries[slot - 1];
         }
      }

      // Builds a new ServerInfo while the last slot is empty, and otherwise detaches and refills
      // the saved object, using the same argument order as pushEntry.
      if (null == entry) {
         entry = new ServerInfo(type, flags, first, second, third, fifth, extra, fourth);
      } else {
         entry.unlink(1651224026);
         entry.unlinkSecondary((byte)-82);
         entry.setDataChecked(type, flags, first, second, third, fifth, extra, fourth, 1457891575);
      }

      // The new or reused record becomes the newest entry, and the count grows only while it is
      // below 100.
      this.entries[0] = entry;
      if (this.size * 1500343325 < 100) {
         this.size -= 424888779;
      }

      return entry;
   }

   ServerInfo pushEntryReuse(int type, int flags, String first, String second, String third, String fourth, String fifth, int extra) {
      // Same shift-and-reuse sequence as pushEntry; only the constants passed to unlink,
      // unlinkSecondary and setDataChecked differ.
      ServerInfo entry = this.entries[99];

      // With a count of 100, the copies run from slot 99 down to slot 1, and the old value of
      // entries[99] survives only in the entry variable.
      for(int slot = this.size * 1500343325; slot > 0; --slot) {
         if (slot != 100) {
            this.entries[slot] = this.entries[slot - 1];
         }
      }

      if (null == entry) {
         entry = new ServerInfo(type, flags, first, second, third, fifth, extra, fourth);
      } else {
         entry.unlink(1806169277);
         entry.unlinkSecondary((byte)-76);
         entry.setDataChecked(type, flags, first, second, third, fifth, extra, fourth, -1198832827);
      }

      this.entries[0] = entry;
      if (this.size * 1500343325 < 100) {
         this.size -= 424888779;
      }

      return entry;
   }

   /**
    * Returns the count in product form; the dummy argument is not read.
    */
   int sizeOf(int dummy) {
      try {
         return this.size * 1500343325;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.t(" + ')');
      }
   }

   /**
    * Same bounds rule as findEntry: a negative index or one at or past the count returns null.
    */
   ServerInfo findEntryAt(int index) {
      return index >= 0 && index < this.size * 1500343325 ? this.entries[index] : null;
   }

   /**
    * Same shift-and-reuse push as pushEntry, with any runtime failure rethrown tagged "ff.o()";
    * the dummy argument is not read.
    */
   ServerInfo pushEntryFull(int type, int flags, String first, String second, String third, String fourth, String fifth, int extra, int dummy) {
      try {
         ServerInfo entry = this.entries[99];

         for(int slot = this.size * 1500343325; slot > 0; --slot) {
            if (slot != 100) {
               this.entries[slot] = this.entries[slot - 1];
            }
         }

         if (null == entry) {
            entry = new ServerInfo(type, flags, first, second, third, fifth, extra, fourth);
         } else {
            entry.unlink(1647865908);
            entry.unlinkSecondary((byte)-82);
            entry.setDataChecked(type, flags, first, second, third, fifth, extra, fourth, 336327217);
         }

         this.entries[0] = entry;
         if (this.size * 1500343325 < 100) {
            this.size -= 424888779;
         }

         return entry;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.o(" + ')');
      }
   }

   /**
    * Returns a new three-element array in the order LEFT, CENTER, RIGHT on each call.
    */
   public static Alignment2[] getModes(int dummy) {
      try {
         return new Alignment2[]{Alignment2.LEFT, Alignment2.CENTER, Alignment2.RIGHT};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.o(" + ')');
      }
   }

   static final void setScriptState(Widget widget, ScriptState frame, int dummy) {
      try {
         // Two ints are read from the script stack: first the value, then the slot. The slot
         // arrives 1-based, so a script value of 3 writes models[2].
         int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
         int slot = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955] - 1;
         // Works only on widgets whose modelType product reads 2; any other widget ends in a
         // RuntimeException after both ints have already been popped.
         if (widget.modelType * -1124996795 != 2) {
            if (dummy <= 898591379) {
               throw new IllegalStateException();
            }
            throw new RuntimeException("");
         }
         // The definition is looked up by the widget's objectId product, and its models array sets
         // the upper bound for the slot.
         ScriptDefinition definition = Renderer.defaultBuffer.getDefinition(widget.objectId * -448061679, (short)-3649);
         // The ModelOverride is created lazily, the first time a slot is set on this widget.
         if (null == widget.customModel) {
            if (dummy <= 898591379) {
               return;
            }
            widget.customModel = new ModelOverride(definition, false);
         }

         // cacheKey is refreshed before the slot is checked, so an out-of-range slot still
         // updates it before throwing.
         widget.customModel.cacheKey = AppletContext.currentTime(-1811353506) * 286470283534446593L;
         if (slot >= 0) {
            if (dummy <= 898591379) {
               throw new IllegalStateException();
            }
            // The slot is checked against definition.models.length, not against the length of
            // customModel.models; a valid write is followed by ArchiveLoader3.invalidate so the
            // widget is redrawn with the new value.
            if (slot < definition.models.length) {
               widget.customModel.models[slot] = value;
               ArchiveLoader3.invalidate(widget, 1481191054);
               return;
            }
            if (dummy <= 898591379) {
               return;
            }
         }
         // A negative slot or one at or past the models length ends here with a RuntimeException,
         // which the catch below wraps.
         throw new RuntimeException("");
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.qt(" + ')');
      }
   }

   static final void sendClientPacket(ScriptState frame, int dummy) {
      try {
         // One int is read from the script stack and written with writeInt into an INT_INPUT
         // packet on client.netStream.
         int value = frame.intStack[(frame.intStackSize -= -1158629699) * -117934955];
         // The packet is built with client.netStream's cipher and is sent on the same stream.
         Packet packet = IndexMatcher.createBuffer(PacketType.INT_INPUT, client.netStream.cipher, (short)255);
         packet.buffer.writeInt(value, (short)11486);
         client.netStream.send(packet, (byte)84);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.tq(" + ')');
      }
   }

   static boolean isSpecialType(int type, int dummy) {
      try {
         // Returns true for types 11, 12, 6 and 8 and false for any other type, so 6 gives true
         // and 7 gives false; for types other than 11, a dummy of exactly -1158629699 throws
         // first.
         if (11 != type) {
            if (dummy == -1158629699) {
               throw new IllegalStateException();
            }
            if (type != 12 && type != 6 && 8 != type) {
               return false;
            }
         }
         return true;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.el(" + ')');
      }
   }

   static final void pushGraphicsSettingFlag(ScriptState frame, int dummy) {
      try {
         // Changes intStackSize in the direction opposite to the pops in this file and writes into
         // the slot just below the new top, pushing 1 when graphicsSetting reads 2 and 0
         // otherwise.
         frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.graphicsSetting.getValue(149629535) == 2 ? 1 : 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.and(" + ')');
      }
   }

   /**
    * Console command handler. Commands before the labelled block work in any state. Commands
    * inside the block are handled only when ConnectionState.current is not ConnectionState.live or
    * comboCount reads at least 2. Unmatched commands are sent to the server in game states 8 and
    * 12 and reported as unknown in other states. Any exception during local handling is shown as
    * the localised commandError text instead of propagating.
    */
   public static void handleCommand(String command, boolean fromUser, boolean confirmed, int dummy) {
      try {
         try {
            // The help text lists six commands; commands such as wm1, tk0 or setoutput, which are
            // handled further down, are not listed here.
            if (command.equalsIgnoreCase("commands") || command.equalsIgnoreCase("help")) {
               GameBootstrap.appendTimestampedLog("commands - This command", 1839400608);
               GameBootstrap.appendTimestampedLog("cls - Clear console", 1901598120);
               GameBootstrap.appendTimestampedLog("displayfps - Toggle FPS and other information", 1861006054);
               GameBootstrap.appendTimestampedLog("renderer - Print graphics renderer information", 1811097635);
               GameBootstrap.appendTimestampedLog("heap - Print java memory information", 2105995682);
               GameBootstrap.appendTimestampedLog("getcamerapos - Print location and direction of camera for use in bug reports", 2001586976);
               return;
            }

            // Clearing the console resets both the page count and the scroll offset to zero.
            if (command.equalsIgnoreCase("cls")) {
               if (dummy <= 1502521142) {
                  return;
               }
               Engine.pageCount = 0;
               Engine.scrollOffset = 0;
               return;
            }

            if (command.equalsIgnoreCase("displayfps")) {
               // The display toggle flips client.connectionError and reports its new value, so two
               // "displayfps" commands in a row leave it unchanged.
               client.connectionError = !client.connectionError;
               if (client.connectionError) {
                  if (dummy <= 1502521142) {
                     throw new IllegalStateException();
                  }
                  GameBootstrap.appendTimestampedLog("FPS on", 2023175584);
               } else {
                  GameBootstrap.appendTimestampedLog("FPS off", 1910976848);
               }
               return;
            }

            // Unlike the other commands in this block, "renderer" and "heap" are compared with
            // equals, so they are case-sensitive: "Heap" does not match.
            if (command.equals("renderer")) {
               // The renderer info is read once, and each field is then printed on its own log
               // line.
               ConfigRecord info = ActionDispatcher.toolkit.getRendererInfo();
               GameBootstrap.appendTimestampedLog("Toolkit ID: " + RecordReader.sharedReader.toolkitSetting.getValue(-1994298210), 1732701734);
               GameBootstrap.appendTimestampedLog("Vendor: " + info.kind * -1825638331, 1801449201);
               GameBootstrap.appendTimestampedLog("Name: " + info.name, 2033287536);
               GameBootstrap.appendTimestampedLog("Version: " + 832234421 * info.version, 1984238432);
               GameBootstrap.appendTimestampedLog("Device: " + info.device, 1737470797);
               GameBootstrap.appendTimestampedLog("Driver Version: " + -6335675274762443659L * info.seed, 2000470596);
               return;
            }

            if (command.equals("heap")) {
               if (dummy <= 1502521142) {
                  throw new IllegalStateException();
               }
               GameBootstrap.appendTimestampedLog("Heap: " + -2074455517 * Base.maxMemory + "MB", 1901844384);
               return;
            }

            if (command.equalsIgnoreCase("getcamerapos")) {
               if (dummy <= 1502521142) {
                  throw new IllegalStateException();
               }
               // The cast of ViewportState.focus to Npc is used for the plane here; if the cast
               // fails, the exception is handled by the catch below.
               PlayerPosition base = client.world.getBase(1345288564);
               // Each coordinate is the base plus the camera value shifted right by 9, then split
               // by 64: 3222 prints as 50 after >> 6 and 22 after & 63. Height subtracts
               // Chunk.cameraY from the value sampled at the camera.
               GameBootstrap.appendTimestampedLog("Pos: " + ((Npc) ViewportState.focus).plane + "," + (-1311746247 * base.baseX + (Region2.cameraX * -1967300505 >> 9) >> 6) + "," + (-1935870687 * base.baseY + (1847140309 * Page.cameraZ >> 9) >> 6) + "," + ((Region2.cameraX * -1967300505 >> 9) + base.baseX * -1311746247 & 63) + "," + (-1935870687 * base.baseY + (1847140309 * Page.cameraZ >> 9) & 63) + " Height: " + (Mode.sampleCollision(-1967300505 * Region2.cameraX, 1847140309 * Page.cameraZ, ((Npc) ViewportState.focus).plane, 337951590) - 1230223107 * Chunk.cameraY), 1856663005);
               // The look line uses PacketFields.tempCount and DistanceCalc.focusZ without the >>
               // 9 applied to the position line, and its height subtracts EntryRemover.tickCount.
               GameBootstrap.appendTimestampedLog("Look: " + ((Npc) ViewportState.focus).plane + "," + (PacketFields.tempCount * 257038917 + -1311746247 * base.baseX >> 6) + "," + (DistanceCalc.focusZ * -805297835 + base.baseY * -1935870687 >> 6) + "," + (PacketFields.tempCount * 257038917 + base.baseX * -1311746247 & 63) + "," + (DistanceCalc.focusZ * -805297835 + base.baseY * -1935870687 & 63) + " Height: " + (Mode.sampleCollision(PacketFields.tempCount * 257038917, DistanceCalc.focusZ * -805297835, ((Npc) ViewportState.focus).plane, 337951590) - EntryRemover.tickCount * 1246559497), 1723195243);
               return;
            }
         } catch (Exception e) {
            // Parsing or cast failures in the always-available commands end the command with the
            // localised commandError text in the client's language, without forwarding anything.
            GameBootstrap.appendTimestampedLog(Constants4.commandError.get(client.language, (byte)9), 1947018142);
            return;
         }

         // Leaving this block with break skips both the privileged commands and the server send,
         // and goes straight to the unknown-command check at the end.
         privileged: {
            // Outside the live state every command below is open; in the live state they are open
            // only when the client.pendingActions product is at least 2.
            if (ConnectionState.current == ConnectionState.live) {
               if (dummy <= 1502521142) {
                  return;
               }
               if (client.pendingActions * 1155697075 < 2) {
                  break privileged;
               }
            }

            try {
               if (command.equalsIgnoreCase("wm1")) {
                  if (dummy <= 1502521142) {
                     return;
                  }
                  // Windowed modes 1 and 2 pass -1 for width and height; success is judged by
                  // reading WindowMode.getMode back afterwards.
                  AbstractSetting.setWindowMode(1, -1, -1, false, (byte)-16);
                  if (WindowMode.getMode(-179071826) == 1) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     GameBootstrap.appendTimestampedLog("Success", 1842442744);
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1823477804);
                  }
                  return;
               }

               if (command.equalsIgnoreCase("wm2")) {
                  if (dummy <= 1502521142) {
                     return;
                  }
                  AbstractSetting.setWindowMode(2, -1, -1, false, (byte)-24);
                  if (WindowMode.getMode(-1158962440) == 2) {
                     GameBootstrap.appendTimestampedLog("Success", 1945233099);
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1935727640);
                  }
                  return;
               }

               // Mode 3 is tried only when FeatureFlags.fullscreenAvailable is set, and it asks
               // for 1024 by 768; if the flag is clear, "wm3" falls through to the later checks.
               if (FeatureFlags.fullscreenAvailable && command.equalsIgnoreCase("wm3")) {
                  AbstractSetting.setWindowMode(3, 1024, 768, false, (byte)-111);
                  if (WindowMode.getMode(-888417305) == 3) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     GameBootstrap.appendTimestampedLog("Success", 2088548981);
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1938398870);
                  }
                  return;
               }

               if (command.startsWith("setlobby ")) {
                  int port = -1;
                  Object unused = null;
                  // The 9 characters of "setlobby " are dropped; "setlobby 5000 w2" leaves "5000
                  // w2", the space at index 4 splits it, and the host becomes "w2.game.example"
                  // with port 5000.
                  String arguments = command.substring(9);
                  int spaceIndex = arguments.indexOf(32);
                  if (-1 == spaceIndex) {
                     GameBootstrap.appendTimestampedLog("Failure", 1867187180);
                     return;
                  }

                  try {
                     // A port that cannot be parsed leaves port at -1, and a literal "-1" gives
                     // the same result, so both are reported as Failure below.
                     port = Integer.parseInt(arguments.substring(0, spaceIndex));
                  } catch (NumberFormatException e) {
                  }

                  if (-1 == port) {
                     GameBootstrap.appendTimestampedLog("Failure", 1785456328);
                     return;
                  }

                  NodeCache.setCurrentName(arguments.substring(spaceIndex + 1).trim() + ".game.example", port, 518180893);
                  GameBootstrap.appendTimestampedLog("Success", 1984543964);
                  return;
               }

               if (command.startsWith("setmediastream ")) {
                  int port = -1;
                  Object unused = null;
                  // The 15 characters of "setmediastream " are dropped; the rest is split at the
                  // first space into a port and a host name, the same way as setlobby.
                  String arguments = command.substring(15);
                  int spaceIndex = arguments.indexOf(32);
                  if (-1 == spaceIndex) {
                     GameBootstrap.appendTimestampedLog("Failure", 1872075972);
                     return;
                  }

                  try {
                     port = Integer.parseInt(arguments.substring(0, spaceIndex));
                  } catch (NumberFormatException e) {
                  }

                  if (port == -1) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     GameBootstrap.appendTimestampedLog("Failure", 1897199995);
                     return;
                  }

                  MediaStreamConfig.setServer(arguments.substring(1 + spaceIndex).trim() + ".game.example", port, 898113455);
                  // After the server is set, the media stream client connects to Console.current's
                  // host and port, and the archive loader (LoaderHolder.loader) is reset.
                  MediaStreamClient.instance.connect(Console.current.host, Console.current.getPort((byte)101), (byte)-40);
                  // After reconnecting, the archive loader is reset so that its requests go over
                  // the new media stream connection.
                  LoaderHolder.loader.reset((byte)80);
                  GameBootstrap.appendTimestampedLog("Success", 1944290751);
                  return;
               }

               if (command.equalsIgnoreCase("tk0")) {
                  // Each tk command asks for a toolkit and then reads toolkitSetting back; only
                  // when the value read back matches are the preferred toolkit saved, the archive
                  // store reset and client.loadingMap cleared.
                  ConfigWriter.setToolkit(0, false, 2139712022);
                  if (RecordReader.sharedReader.toolkitSetting.getValue(-732082970) == 0) {
                     if (dummy <= 1502521142) {
                        return;
                     }
                     GameBootstrap.appendTimestampedLog("Success", 2143360226);
                     RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredToolkitSetting, 0, 126215893);
                     ArchiveStore.reset(156108876);
                     client.loadingMap = false;
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 2020962254);
                  }
                  return;
               }

               if (command.equalsIgnoreCase("tk1")) {
                  ConfigWriter.setToolkit(1, false, 1854333503);
                  if (RecordReader.sharedReader.toolkitSetting.getValue(-457217206) == 1) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     GameBootstrap.appendTimestampedLog("Success", 1795931452);
                     RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredToolkitSetting, 1, 126215893);
                     ArchiveStore.reset(156108876);
                     client.loadingMap = false;
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1774573743);
                  }
                  return;
               }

               // Only toolkit ids 0, 1, 3 and 5 are handled here; a command such as "tk2" matches
               // none of them and goes on to the server-send check.
               if (command.equalsIgnoreCase("tk3")) {
                  if (dummy <= 1502521142) {
                     throw new IllegalStateException();
                  }
                  ConfigWriter.setToolkit(3, false, 1885287018);
                  if (RecordReader.sharedReader.toolkitSetting.getValue(-695740006) == 3) {
                     GameBootstrap.appendTimestampedLog("Success", 1749725399);
                     RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredToolkitSetting, 3, 126215893);
                     ArchiveStore.reset(156108876);
                     client.loadingMap = false;
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1981861558);
                  }
                  return;
               }

               if (command.equalsIgnoreCase("tk5")) {
                  ConfigWriter.setToolkit(5, false, 1995929416);
                  if (RecordReader.sharedReader.toolkitSetting.getValue(-659009911) == 5) {
                     GameBootstrap.appendTimestampedLog("Success", 1948838966);
                     RecordReader.sharedReader.setSetting(RecordReader.sharedReader.preferredToolkitSetting, 5, 126215893);
                     ArchiveStore.reset(156108876);
                     client.loadingMap = false;
                  } else {
                     GameBootstrap.appendTimestampedLog("Failure", 1895863860);
                  }
                  return;
               }

               if (command.equalsIgnoreCase("clientdrop")) {
                  // In game state 8 the connection is dropped at once, in state 14 it is only
                  // marked for closing through netStream.pendingClose, and in other states the
                  // command does nothing.
                  if (8 == client.gameState * 2033567995) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     InputState.dropConnection((byte)51);
                  } else if (14 == client.gameState * 2033567995) {
                     client.netStream.pendingClose = true;
                  }
                  return;
               }

               if (command.equalsIgnoreCase("breakcon")) {
                  if (dummy <= 1502521142) {
                     throw new IllegalStateException();
                  }
                  Connection[] connections = client.localPlayers;

                  // The streams of the local-player connections are closed one by one before the
                  // data file's handleStart runs.
                  for(int index = 0; index < connections.length; ++index) {
                     if (dummy <= 1502521142) {
                        throw new IllegalStateException();
                     }
                     Connection connection = connections[index];
                     // Only connections with an open stream are closed. The update connection is
                     // broken afterwards in every case.
                     if (null != connection.getStream((byte)24)) {
                        if (dummy <= 1502521142) {
                           throw new IllegalStateException();
                        }
                        connection.getStream((byte)124).close(-1031811577);
                     }
                  }

                  CacheFiles.dataFile.handleStart((byte)-67);
                  return;
               }

               // This check must come before "getclientvarp", because a "getclientvarpbit" command
               // also starts with "getclientvarp" and would then be parsed from the wrong offset.
               if (command.startsWith("getclientvarpbit")) {
                  // The id starts after the 17 characters of "getclientvarpbit "; an id that
                  // cannot be parsed throws NumberFormatException, and the catch reports it as
                  // commandError.
                  int id = Integer.parseInt(command.substring(17));
                  GameBootstrap.appendTimestampedLog("varpbit=" + PacketType.current.getVarbitValue(PacketType.current.getVarbitType(id, (byte)-103), 1940301843), 1884598312);
                  return;
               }

               if (command.startsWith("getclientvarp")) {
                  // The id starts after the 14 characters of "getclientvarp ", and the varp is
                  // looked up with ActionOption.ACTION_EXAMINE.
                  int id = Integer.parseInt(command.substring(14));
                  GameBootstrap.appendTimestampedLog("varp=" + PacketType.current.getVarpValue(PacketType.current.getVarpType(ActionOption.ACTION_EXAMINE, id, 325033394), -870618035), 1887051935);
                  return;
               }

               if (command.startsWith("directlogin")) {
                  if (dummy <= 1502521142) {
                     return;
                  }
                  // The text after "directlogin " is split on spaces; any count other than exactly
                  // two parts does nothing and prints no message.
                  String[] credentials = ConnectionManager.split(command.substring(12), ' ', -592211729);
                  if (credentials.length == 2) {
                     MusicPlayer2.directLogin(credentials[0], credentials[1], -83333618);
                  }
                  return;
               }

               if (command.startsWith("snlogin ")) {
                  if (dummy <= 1502521142) {
                     return;
                  }
                  // Only the first space-separated token after "snlogin " is used, and it is
                  // parsed as the world index.
                  ClientUtil.setWorldIndex(Integer.parseInt(ConnectionManager.split(command.substring(8), ' ', 466118973)[0]), -287380887);
                  return;
               }

               if (command.startsWith("setoutput ")) {
                  // The path is everything after the 10 characters of "setoutput ", and it is not
                  // trimmed.
                  File outputFile = new File(command.substring(10));
                  if (outputFile.exists()) {
                     // An existing path gets a suffix instead: "setoutput out.txt" tries
                     // "out.txt.", followed by Clock.now and ".log", and the command stops if that
                     // file exists too.
                     outputFile = new File(command.substring(10) + "." + Clock.now(-1933441391) + ".log");
                     if (outputFile.exists()) {
                        if (dummy <= 1502521142) {
                           return;
                        }
                        GameBootstrap.appendTimestampedLog("file already exists!", 1838090968);
                        return;
                     }
                  }

                  if (null != SessionHandler.logFile) {
                     if (dummy <= 1502521142) {
                        return;
                     }
                     // The previous log stream is closed and cleared before the new one is opened,
                     // so if opening fails, logFile stays null and there is no log output.
                     SessionHandler.logFile.close();
                     SessionHandler.logFile = null;
                  }

                  try {
                     SessionHandler.logFile = new FileOutputStream(outputFile);
                  } catch (FileNotFoundException e) {
                     GameBootstrap.appendTimestampedLog("Could not create " + outputFile.getName(), 1729297874);
                  } catch (SecurityException e) {
                     GameBootstrap.appendTimestampedLog("Cannot write to " + outputFile.getName(), 1774272957);
                  }

                  return;
               }

               if (command.equals("closeoutput")) {
                  if (dummy <= 1502521142) {
                     throw new IllegalStateException();
                  }
                  // logFile is cleared even when it was already null, so repeating "closeoutput"
                  // does nothing more.
                  if (null != SessionHandler.logFile) {
                     SessionHandler.logFile.close();
                  }

                  SessionHandler.logFile = null;
                  return;
               }

               if (command.startsWith("runscript ")) {
                  File scriptFile = new File(command.substring(10));
                  if (!scriptFile.exists()) {
                     GameBootstrap.appendTimestampedLog("No such file", 2071616993);
                     return;
                  }

                  byte[] contents = ActionDispatcher.readFile(scriptFile, 1576600769);
                  if (null == contents) {
                     GameBootstrap.appendTimestampedLog("Failed to read file", 1900734285);
                     return;
                  }

                  // Carriage returns are removed before the text is split on newlines, so Windows
                  // line endings do not leave a trailing '\r' on any script line.
                  String text = StringUtil.replace(ModelReader.decodeString(contents, 2062533358), '\r', "", (byte)1);
                  String[] lines = ConnectionManager.split(text, '\n', 1997007415);
                  ViewportHelper.runScript(lines, 1205716462);
                  return;
               }

               // Remaining commands are sent to the server only in game states 8 and 12
               if (2033567995 * client.gameState != 8) {
                  if (dummy <= 1502521142) {
                     throw new IllegalStateException();
                  }
                  if (12 != client.gameState * 2033567995) {
                     break privileged;
                  }
                  if (dummy <= 1502521142) {
                     return;
                  }
               }

               // Forwarding uses the connection returned by pickFallbackClient, and the packet is
               // encrypted with that connection's cipher.
               Connection target = AnimationFrame.pickFallbackClient(1749689597);
               Packet packet = IndexMatcher.createBuffer(PacketType.CLIENT_COMMAND, target.cipher, (short)255);
               // The leading byte is the command length plus 3, so a 4-character command writes 7;
               // it comes before the two flag bytes and the command string.
               packet.buffer.writeByte(command.length() + 3, 2130987107);
               packet.buffer.writeByte(fromUser ? 1 : 0, 1662449119);
               packet.buffer.writeByte(confirmed ? 1 : 0, 150316377);
               packet.buffer.writeString(command, (byte)-29);
               target.send(packet, (byte)90);
            } catch (Exception e) {
               // A failure while building or sending the packet is reported as commandError in the
               // same way as failures in local commands.
               GameBootstrap.appendTimestampedLog(Constants4.commandError.get(client.language, (byte)9), 2001710770);
               return;
            }
         }

         // Reached only when the privileged block was left with break: in game states 8 and 12
         // nothing is printed, and in any other state "unknown command" is printed followed by the
         // command text.
         if (client.gameState * 2033567995 != 8) {
            if (dummy <= 1502521142) {
               return;
            }
            if (2033567995 * client.gameState != 12) {
               GameBootstrap.appendTimestampedLog(Constants4.unknownCommand.get(client.language, (byte)9) + command, 2028705141);
            }
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ff.g(" + ')');
      }
   }

   // Script op 293: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp293(ScriptState state, int guard) {
      // Throws on every call; the state and guard arguments are never read.
      throw new AbsentScriptOp(293);
   }

   // Script op 392: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp392(ScriptState state, int guard) {
      // Throws on every call, like runOp293, carrying 392 instead.
      throw new AbsentScriptOp(392);
   }
}
