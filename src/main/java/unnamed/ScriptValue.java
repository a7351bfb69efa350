/*
 * Wraps one big-endian int read from a ByteBuffer2 as a Definition whose option methods return
 * ScriptOpcode.HIDDEN. The other static members are separate helpers: two fixed-array builders,
 * script-stack operations that push zero or a packed value, and a reader for three header bytes
 * plus a byte list. processSceneObjects walks a bit-packed block of the inbound packet, creating
 * or updating an Npc2 for each entry and placing it relative to the local player.
 */
package unnamed;

public class ScriptValue implements Definition {
   public static ResourceCache2 cacheRef;
   public final int value;

   /**
    * Each option method returns HIDDEN, whatever the index passed.
    */
   @Override
   public ScriptOpcode getSelfOption() {
      return ScriptOpcode.HIDDEN;
   }

   @Override
   public ScriptOpcode getOptionForIndex(short index) {
      try {
         return ScriptOpcode.HIDDEN;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.a(" + ')');
      }
   }

   /**
    * readValue and readValueAlt read the same four bytes and build the same value; only the guard
    * argument differs.
    */
   public static ScriptValue readValue(ByteBuffer2 buffer) {
      int value = buffer.readIntBE(2079183953);
      return new ScriptValue(value);
   }

   @Override
   public ScriptOpcode getAltOption() {
      return ScriptOpcode.HIDDEN;
   }

   @Override
   public ScriptOpcode getPrimaryOption() {
      return ScriptOpcode.HIDDEN;
   }

   public static ScriptValue readValueAlt(ByteBuffer2 buffer) {
      int value = buffer.readIntBE(1332780799);
      return new ScriptValue(value);
   }

   /**
    * Stored multiplied by a constant, so value is not the int that was read from the buffer.
    */
   ScriptValue(int value) {
      try {
         this.value = value * -1673304861;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.<init>(" + ')');
      }
   }

   /**
    * Returns a new array of the three AudioConfig constants, FIRST to THIRD.
    */
   public static AudioConfig[] buildSlots(int unused) {
      try {
         return new AudioConfig[]{AudioConfig.FIRST, AudioConfig.SECOND, AudioConfig.THIRD};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.o(" + ')');
      }
   }

   @Override
   public ScriptOpcode getTertiaryOption() {
      return ScriptOpcode.HIDDEN;
   }

   static final void pushPackedInt(ScriptState state, int unused) {
      try {
         state.intStackSize -= -339551500;
         // Reads four slots upward from the moved size and combines them as first + (second << 14)
         // + (third << 28) + fourth. For example, 5, 2, 1, 0 gives 5 + 32768 + 268435456 =
         // 268468229. The parts are added, not masked, so a first or fourth value of 16384 or more
         // carries into the second's bits, and a third above 7 overflows the int.
         int packed = state.intStack[state.intStackSize * -117934955] + (state.intStack[state.intStackSize * -117934955 + 1] << 14) + (state.intStack[2 + state.intStackSize * -117934955] << 28)
            + state.intStack[3 + state.intStackSize * -117934955];
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = packed;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.ve(" + ')');
      }
   }

   /**
    * Returns a new array of the five GameConfig2 constants, FIRST to FIFTH. Its wrap label is the
    * same as buildSlots', so errors from the two read alike.
    */
   static GameConfig2[] buildTypes(int unused) {
      try {
         return new GameConfig2[]{GameConfig2.FIRST, GameConfig2.SECOND, GameConfig2.THIRD, GameConfig2.FOURTH, GameConfig2.FIFTH};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.o(" + ')');
      }
   }

   /**
    * Pushes 0 without popping anything.
    */
   static final void pushZero(ScriptState state, int unused) {
      try {
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.afe(" + ')');
      }
   }

   static final void processSceneObjects(boolean largeView, int check) {
      try {
         Buffer buffer = client.netStream.inBuffer;

         // Each pass needs at least 15 bits, counted against the packet length, for the index; the
         // fields after it are read assuming the whole entry is present. Per entry the bits are:
         // index 15, x offset 8 or 5, flag 1, y offset 8 or 5, orientation 3, movement type 2,
         // teleport 1, definition id 15.
         while (buffer.bitsAvailable(client.netStream.packetLength * -1117033501, 1689085497) >= 15) {
            int index = buffer.readBits(15, -1906825808);
            // Index 32767, with all fifteen bits set, ends the block early.
            if (32767 == index) {
               break;
            }

            boolean created = false;
            CacheNode2 node = (CacheNode2)client.entityTable.get(index);
            // An unknown index gets a new Npc2 wrapped in a CacheNode2, stored in entityTable and
            // appended to entityNodes, whose fill count is client.widgetCount. created marks it
            // for the setup steps further down.
            if (null == node) {
               if (check == 1028161902) {
                  throw new IllegalStateException();
               }

               Npc2 newNpc = new Npc2(client.world.create(-1463492898));
               newNpc.serverIndex = index * 644153811;
               node = new CacheNode2(newNpc);
               client.entityTable.put(node, index);
               client.entityNodes[(client.widgetCount += 256219423) * 390505183 - 1] = node;
               created = true;
            }

            Npc2 npc = (Npc2)node.value;
            // Every index read, new or already cached, is appended to the visible list.
            client.visibleIds[(client.visibleCount += 1637210305) * 1233303361 - 1] = index;
            // Every entity seen in this update gets the current base tick, scaled, as its
            // stateTick.
            npc.stateTick = client.baseTick * 1348705043;
            // This tests the definition held from before the update; the new definition id is only
            // read further down.
            if (null != npc.definition) {
               if (check == 1028161902) {
                  return;
               }

               if (npc.definition.isDynamic((byte)-48)) {
                  if (check == 1028161902) {
                     return;
                  }

                  ModelUpdater.refresh(npc, 933419877);
               }
            }

            // signed x offset from the local player's tile
            int dx;
            // The large view reads 8 bits as two's complement, giving -128 to 127 (250 becomes
            // -6). The normal view reads 5 bits, giving -16 to 15 (20 becomes -12).
            if (largeView) {
               if (check == 1028161902) {
                  throw new IllegalStateException();
               }

               dx = buffer.readBits(8, -1548153720);
               if (dx > 127) {
                  if (check == 1028161902) {
                     return;
                  }

                  dx -= 256;
               }
            } else {
               dx = buffer.readBits(5, -1831683331);
               if (dx > 15) {
                  dx -= 32;
               }
            }

            // A set flag bit also appends the index to idList.
            if (1 == buffer.readBits(1, -2047406708)) {
               if (check == 1028161902) {
                  return;
               }

               client.idList[(client.idCount += 1646598369) * -1924519135 - 1] = index;
            }

            // signed y offset from the local player's tile
            int dy;
            if (largeView) {
               dy = buffer.readBits(8, -1407524004);
               if (dy > 127) {
                  if (check == 1028161902) {
                     throw new IllegalStateException();
                  }

                  dy -= 256;
               }
            } else {
               dy = buffer.readBits(5, -1511371878);
               if (dy > 15) {
                  if (check == 1028161902) {
                     throw new IllegalStateException();
                  }

                  dy -= 32;
               }
            }

            // Three bits plus 4, shifted into steps of 2048 and kept within 0 to 16383: bits 0
            // give 8192, bits 4 wrap to 0, and bits 7 give 6144.
            int orientation = (buffer.readBits(3, -2037553783) + 4 << 11 & 16383) * 1;
            int moveType = buffer.readBits(2, -2015146109);
            int teleport = buffer.readBits(1, -1426580168);
            // The definition must be set before applySize and renderFlags, since both read
            // npc.definition.
            npc.setDefinitionSafe(Renderer.defaultBuffer.getDefinition(buffer.readBits(15, -1682322617), (short)-14057), -1735698517);
            npc.applySize(npc.definition.size * -898234711, 190734918);
            npc.renderFlags = (npc.definition.rotationSpeed * -1671088437 << 3) * 297042755;
            // Only a new entity takes the decoded orientation; for an existing one it is read and
            // dropped.
            if (created) {
               npc.initialize(orientation, true, -1426445093);
            }

            // The target tile is the local player's first path tile plus the signed offsets, so dx
            // of -6 places the entity six tiles lower in x.
            npc.moveToTileChecked(moveType, ViewportState.localPlayer.pathX[0] + dx, dy + ViewportState.localPlayer.pathZ[0], 1 == teleport, npc.computeLevel((byte)84), (byte)0);
            if (npc.definition.isDynamic((byte)-123)) {
               // Dynamic definitions also pass the entity's plane and new first path tile to
               // Cursor.update after the move.
               Cursor.update(npc.plane, npc.pathX[0], npc.pathZ[0], 0, null, npc, null, (byte)31);
            }

            if (created) {
               if (check == 1028161902) {
                  return;
               }

               // Runs last and only for new entities, after they have been placed.
               npc.resetHitStateTimed(1167273557);
            }
         }

         // Runs after the loop whether it stopped at the 32767 marker or for lack of bits.
         buffer.finishBits(2112132593);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.jr(" + ')');
      }
   }

   /**
    * Reads two single bytes, a count byte, then count more bytes into values; a count of 0 gives
    * an empty array. A check of 4096 throws only when a value is about to be read, so it has no
    * effect when the count is 0.
    */
   static IdConditionMatcher readRecordArray(ByteBuffer2 buffer, short check) {
      try {
         int first = buffer.readUByte2((byte)54);
         int second = buffer.readUByte2((byte)-3);
         int count = buffer.readUByte2((byte)-62);
         int[] values = new int[count];

         for(int i = 0; i < count; ++i) {
            if (check == 4096) {
               throw new IllegalStateException();
            }

            values[i] = buffer.readUByte2((byte)-15);
         }

         return new IdConditionMatcher(first, second, values);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jy.x(" + ')');
      }
   }
}
