/*
 * Holds one decoded scene entry: a model type, an Alignment2, tile coordinates, width, depth,
 * rotation, scale and alpha, each number kept multiplied by a fixed constant. Three decoders read
 * the same byte layout from a ByteBuffer2 and hand the values to the constructor in that order.
 * The Definition option methods return null, so an entry offers no options. The other static
 * helpers work on the script stack, a two-array sort, typed record reading and an entity's
 * animation hints.
 */
package unnamed;

public class SceneEntry implements Definition {
   public final Alignment modelType;
   public final int depth;
   public final int tileX;
   public final int tileY;
   public final Alignment2 alignment;
   public final int width;
   public final int scale;
   public final int alpha;
   public final int rotation;

   /**
    * All five option methods return null, including getOptionForIndex for every index.
    */
   @Override
   public ScriptOpcode getPrimaryOption() {
      return null;
   }

   @Override
   public ScriptOpcode getAltOption() {
      return null;
   }

   @Override
   public ScriptOpcode getSelfOption() {
      return null;
   }

   @Override
   public ScriptOpcode getTertiaryOption() {
      return null;
   }

   @Override
   public ScriptOpcode getOptionForIndex(short index) {
      try {
         return null;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.a(" + ')');
      }
   }

   /**
    * Reads, in order: a byte indexing SlotRegistry's types, a byte indexing HistoryBuffer's modes,
    * signed shorts for x and y, unsigned smart values for width and depth, a signed short
    * rotation, a nullable big smart scale and a big-endian int alpha. An index past either array
    * throws. There is no catch here, so that exception reaches the caller unwrapped.
    */
   static SceneEntry decodeEntry(ByteBuffer2 buffer) {
      Alignment modelType = SlotRegistry.buildTypes(-843978325)[buffer.readUByte2((byte)6)];
      Alignment2 alignment = HistoryBuffer.getModes(1597189612)[buffer.readUByte2((byte)101)];
      int tileX = buffer.readSignedShort(2080171290);
      int tileY = buffer.readSignedShort(1937407905);
      int width = buffer.readUShortSmart((byte)-48);
      int depth = buffer.readUShortSmart((byte)-119);
      int rotation = buffer.readSignedShort(1972050616);
      int scale = buffer.readBigSmartNullable(1262577587);
      int alpha = buffer.readIntBE(1315400729);
      return new SceneEntry(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
   }

   /**
    * Each numeric field is stored multiplied by its own constant, so code reading a field must
    * undo that same factor. The two references are kept as given.
    */
   SceneEntry(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha) {
      try {
         this.modelType = modelType;
         this.alignment = alignment;
         this.tileX = tileX * -1272630563;
         this.tileY = tileY * 175687539;
         this.width = width * 497554665;
         this.depth = depth * -440637759;
         this.rotation = rotation * 590972463;
         this.scale = scale * 1190203483;
         this.alpha = alpha * -1407462171;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.<init>(" + ')');
      }
   }

   /**
    * Same byte layout and argument order as decodeEntry; only the guard values passed to the reads
    * differ.
    */
   static SceneEntry decodeEntryV2(ByteBuffer2 buffer) {
      Alignment modelType = SlotRegistry.buildTypes(-370158351)[buffer.readUByte2((byte)-13)];
      Alignment2 alignment = HistoryBuffer.getModes(-1201536619)[buffer.readUByte2((byte)93)];
      int tileX = buffer.readSignedShort(1896298054);
      int tileY = buffer.readSignedShort(2059523960);
      int width = buffer.readUShortSmart((byte)-79);
      int depth = buffer.readUShortSmart((byte)-13);
      int rotation = buffer.readSignedShort(2076926358);
      int scale = buffer.readBigSmartNullable(1262577587);
      int alpha = buffer.readIntBE(1785203968);
      return new SceneEntry(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
   }

   /**
    * Also reads exactly the decodeEntry layout; keep all three decoders in step if the format
    * changes.
    */
   static SceneEntry decodeEntryV3(ByteBuffer2 buffer) {
      Alignment modelType = SlotRegistry.buildTypes(773737967)[buffer.readUByte2((byte)-10)];
      Alignment2 alignment = HistoryBuffer.getModes(-1382492209)[buffer.readUByte2((byte)18)];
      int tileX = buffer.readSignedShort(2067868804);
      int tileY = buffer.readSignedShort(1942528960);
      int width = buffer.readUShortSmart((byte)-25);
      int depth = buffer.readUShortSmart((byte)-20);
      int rotation = buffer.readSignedShort(1990897558);
      int scale = buffer.readBigSmartNullable(1262577587);
      int alpha = buffer.readIntBE(1374787447);
      return new SceneEntry(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
   }

   /**
    * Looks the key up in the model cache and discards the result, so only what the lookup itself
    * does has any effect.
    */
   static void applyRegion(int key, int unused) {
      try {
         SceneHelper.modelCache.get(key);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.x(" + ')');
      }
   }

   /**
    * Reads one type byte and picks the reader for the rest. NONE reads a matcher with
    * ScriptValue.readRecordArray, ONE reads a pair, and TWO reads a record from RecordFactory. Any
    * other type returns null without consuming further bytes. A check of 255 throws for ONE and
    * TWO only.
    */
   public static Condition readTypedRecord(ByteBuffer2 buffer, short check) {
      try {
         CharClass type = CacheConfig.findWidgetInfoById(buffer.readUByte2((byte)-51), 683874741);
         if (type == CharClass.NONE) {
            return ScriptValue.readRecordArray(buffer, (short)9815);
         } else if (type == CharClass.ONE) {
            if (check == 255) {
               throw new IllegalStateException();
            } else {
               return OpcodeTable2.readPair(buffer, (byte)61);
            }
         } else if (CharClass.TWO == type) {
            if (check == 255) {
               throw new IllegalStateException();
            } else {
               return RecordFactory.create(buffer, (byte)-11);
            }
         } else {
            return null;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.o(" + ')');
      }
   }

   /**
    * Hands both arrays to ArchiveLoader3.sortRange over the inclusive range 0 to keys.length - 1,
    * so an empty keys array passes -1 as the end.
    */
   public static void sortParallel(int[] keys, Object[] values, int unused) {
      try {
         ArchiveLoader3.sortRange(keys, values, 0, keys.length - 1, -32787639);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.d(" + ')');
      }
   }

   /**
    * Filters the widget and widget list of the secondary frame when state.secondary is set, and of
    * the primary frame otherwise. On the secondary path any check other than -1079295519 throws.
    */
   static final void runScriptAction(ScriptState state, int check) {
      try {
         ScriptFrame target;
         if (state.secondary) {
            if (check != -1079295519) {
               throw new IllegalStateException();
            }

            target = state.secondaryFrame;
         } else {
            target = state.primaryFrame;
         }

         ScriptFrame current = target;
         FilterControl.applyFilter(current.widget, current.widgetList, state, 1973697627);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.bi(" + ')');
      }
   }

   static final void pushBitCount(ScriptState state, int check) {
      try {
         // The operand is read at the slot the moved size now points to. The push below moves the
         // size the opposite way and writes one slot beneath it, so on success the size ends where
         // it started, with the operand replaced by the result.
         int arg = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         int result = SpriteAnimation.mapFlagState(arg, (byte)7);
         // A negative result leaves the operand popped and pushes nothing. If check is above
         // -1162328194, a RuntimeException is thrown instead, which the catch below wraps.
         if (result < 0) {
            if (check > -1162328194) {
               throw new RuntimeException();
            }
         } else {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = result;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jv.agg(" + ')');
      }
   }

   /**
    * Queues the animations of an update's batch on the entity (Entity.hints, which the animation
    * step plays): entry i plays sequence ids[i] in hint slot slots[i] after delays[i] ticks; id -1
    * empties the slot. The hint array grows to the highest slot named.
    */
   static void applyBatch(Entity entity, int[] ids, int[] slots, int[] delays, int guard) {
      for (int i = 0; i < ids.length; i++) {
         int slot = slots[i];
         // Growing pads the new slots with null; a two-slot array named with slot 4 becomes five
         // long, with slots 2 and 3 empty. A clear still grows the array first, and a negative
         // slot throws uncaught.
         if (slot >= entity.hints.length) {
            entity.hints = java.util.Arrays.copyOf(entity.hints, slot + 1);
         }
         if (ids[i] == -1) {
            entity.hints[slot] = null;
            continue;
         }
         // Each entry that is not a clear gets a fresh Hint, replacing rather than reusing the
         // slot's earlier one. Its delay is stored multiplied by a constant, like the other scaled
         // fields.
         Hint hint = new Hint(false);
         hint.playSequenceNoDelay(ids[i], 0);
         hint.delay = delays[i] * -214055471;
         entity.hints[slot] = hint;
      }
   }
}
