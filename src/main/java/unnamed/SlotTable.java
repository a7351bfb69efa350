package unnamed;

/**
 * Each slot accessor reads one BoundedValue from the fixed slots array, and the int reads go to
 * the VarpStore buffer. ParamKey and BitFieldDecoder lookups return an entry only when it is tied to
 * ActionOption.ACTION_EXAMINE.
 */
public class SlotTable implements IntAccessor, FrameSource, Resolver {
   // The named slot list FeatureFlags.sendSlotRequest asks about (entries counted by count), or
   // null while none is loaded.
   static ArchiveIndex table;
   final BoundedValue[] slots;
   final ScriptVarCodec world;
   public final VarpStore buffer;
   final ResourceCache3 source;

   public SlotTable(ScriptVarCodec world, ResourceCache3 source, int slotCount) {
      try {
         // The slot count is fixed here. An index outside 0..slotCount-1 throws
         // ArrayIndexOutOfBoundsException. A slot never assigned stays null and throws
         // NullPointerException when read.
         this.slots = new BoundedValue[slotCount];
         this.buffer = new VarpStore();
         this.world = world;
         this.source = source;
      } catch (RuntimeException e) {
         // Each try block rethrows through ErrorReporter.wrap with a "j.<name>(" tag, so a report
         // carries the tag of the method it passed through.
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.<init>(").append(')').toString());
      }
   }

   public int getSlotKind(int index, int guard) {
      try {
         BoundedValue slot = this.slots[index];
         ValueMode mode;
         // client.alternateMode decides which of the slot's two values is returned. getSlotPrimary
         // makes the same choice without checking guard.
         if(client.alternateMode) {
            // In alternate mode any guard other than 274113525 throws IllegalStateException. In
            // primary mode guard is ignored.
            if(guard != 274113525) {
               throw new IllegalStateException();
            }

            mode = ValueMode.ALTERNATE;
         } else {
            mode = ValueMode.PRIMARY;
         }

         return slot.getValueFor(mode, -859115018);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.o(").append(')').toString());
      }
   }

   public int getSlotFlags(int index, int guard) {
      try {
         return this.slots[index].getCurrent(1340049560);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.x(").append(')').toString());
      }
   }

   @Override
   public int lookupWithFlag(int index, byte guard) {
      try {
         BoundedValue slot = this.slots[index];
         ValueMode mode;
         if(client.alternateMode) {
            // In alternate mode a guard of 0 throws. lookupByIndex makes the same mode choice
            // without this check.
            if(guard == 0) {
               throw new IllegalStateException();
            }

            mode = ValueMode.ALTERNATE;
         } else {
            mode = ValueMode.PRIMARY;
         }

         return slot.getLimitFor(mode, (byte)5);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.t(").append(')').toString());
      }
   }

   @Override
   public int readIntAt(ParamKey key, int guard) {
      try {
         return this.buffer.readIntAt(key, 618404890);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.w(").append(')').toString());
      }
   }

   @Override
   public int readInt(ParamKey key) {
      return this.buffer.readIntAt(key, -1529165413);
   }

   @Override
   public ParamKey findKey(ActionOption option, int id, int guard) {
      try {
         // Any option other than ACTION_EXAMINE yields null without calling the loader.
         return ActionOption.ACTION_EXAMINE != option?null:this.world.findEntry(id, 423096624);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.s(").append(')').toString());
      }
   }

   /** A var's value as DisplayMode reads it: the buffer's value of the var. */
   public int getValue(ParamKey key, int guard) {
      return this.readIntAt(key, guard);
   }

   /** The player var of the given id, as the console's var dump looks it up. */
   public ParamKey getVarpType(ActionOption option, int id, int guard) {
      return this.findKey(option, id, guard);
   }

   public int getVarpValue(ParamKey key, int guard) {
      return this.readIntAt(key, guard);
   }

   /** The varbit of the given id, as the console's var dump looks it up. */
   public BitFieldDecoder getVarbitType(int id, byte guard) {
      return this.getDecoder(id, guard);
   }

   public int getVarbitValue(BitFieldDecoder decoder, int guard) {
      return this.readKeyIntAt(decoder, guard);
   }

   public int getSlotMode(int index, int guard) {
      try {
         return this.slots[index].getLimitAt(1866526076);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.p(").append(')').toString());
      }
   }

   public int getSlotTag(int index) {
      return this.slots[index].getCurrent(1817189391);
   }

   @Override
   public int readKeyIntAt(BitFieldDecoder decoder, int guard) {
      try {
         return this.buffer.readKeyIntAt(decoder, 1180099549);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.d(").append(')').toString());
      }
   }

   public int getSlotPrimary(int index) {
      return this.slots[index].getValueFor(client.alternateMode?ValueMode.ALTERNATE:ValueMode.PRIMARY, -859115018);
   }

   public int getSlotWidth(int index) {
      return this.slots[index].getDelayAt(-1700496198);
   }

   public int getSlotHeight(int index) {
      return this.slots[index].getDelayAt(-1198188857);
   }

   @Override
   public int lookupByIndex(int index) {
      return this.slots[index].getLimitFor(client.alternateMode?ValueMode.ALTERNATE:ValueMode.PRIMARY, (byte)23);
   }

   @Override
   public BitFieldDecoder createDecoder(int id) {
      // The BitFieldDecoder and its pendingEntry are dereferenced without a check, so a null from getFile
      // throws NullPointerException. With no try block here, it reaches the caller as is.
      BitFieldDecoder decoder = this.source.getFile(id, (byte)32);
      return decoder.pendingEntry.key != ActionOption.ACTION_EXAMINE?null:decoder;
   }

   public int getSlotOffset(int index) {
      return this.slots[index].getCurrent(323226483);
   }

   public int getSlotBase(int index) {
      return this.slots[index].getCurrent(190823536);
   }

   public int getSlotLimit(int index) {
      return this.slots[index].getLimitAt(-125846330);
   }

   @Override
   public ParamKey getKey(ActionOption option, int id) {
      return ActionOption.ACTION_EXAMINE != option?null:this.world.findEntry(id, 423096624);
   }

   public int getSlotSize(int index, byte guard) {
      try {
         return this.slots[index].getDelayAt(-1379916926);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.a(").append(')').toString());
      }
   }

   @Override
   public int readIntTop(ParamKey key) {
      return this.buffer.readIntAt(key, -2039564460);
   }

   @Override
   public BitFieldDecoder getDecoder(int id, byte guard) {
      try {
         BitFieldDecoder decoder = this.source.getFile(id, (byte)78);
         if(decoder.pendingEntry.key != ActionOption.ACTION_EXAMINE) {
            // A non-examine entry gives null when guard is below 2 and throws when guard is 2 or
            // more.
            if(guard >= 2) {
               throw new IllegalStateException();
            }

            return null;
         }

         return decoder;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.b(").append(')').toString());
      }
   }

   @Override
   public int readKeyInt(BitFieldDecoder decoder) {
      return this.buffer.readKeyIntAt(decoder, 13312514);
   }

   @Override
   public int readKeyIntTop(BitFieldDecoder decoder) {
      return this.buffer.readKeyIntAt(decoder, -313737837);
   }

   /**
    * Unlinks list and links it at the first registry entry whose key isPairCompatible with list's
    * key. If no entry matches, list is appended to the end of EntryCache.activeLists.
    */
   static void sortInsert(EntryList list, int guard) {
      try {
         boolean inserted = false;
         list.unlink((byte)-12);
         EntryList entry = (EntryList)EntryCache.activeLists.first(-866425283);

         while(null != entry) {
            // A guard other than 1137012507 returns on the first pass whenever the registry is
            // non-empty. list then stays unlinked and is not re-added.
            if(guard != 1137012507) {
               return;
            }

            boolean compatible = SceneObjectDraw.isPairCompatible(list.getKey(1022686536), entry.getKey(1022686536), (byte)-84);
            if(!compatible) {
               // first() and next() take no position argument, so the walk follows the registry's
               // own iteration state.
               entry = (EntryList)EntryCache.activeLists.next(2072648915);
               continue;
            }

            if(guard != 1137012507) {
               throw new IllegalStateException();
            }

            PriorityLevel2.linkNode(list, entry, 1053260201);
            inserted = true;
            break;
         }

         // no compatible entry found: append at the end
         if(!inserted) {
            EntryCache.activeLists.add(list, 1536688830);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.k(").append(')').toString());
      }
   }

   static final void pushClientName(ScriptState state, byte guard) {
      try {
         if(client.cookieName != null) {
            if(guard != 0) {
               return;
            }

            // The stack size is adjusted before the store, and the slot written is derived from
            // the new size. A null cookieName pushes "" instead. When a name is set and guard is
            // nonzero, nothing is pushed and the size is left as it was.
            state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = client.cookieName;
         } else {
            state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = "";
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.amr(").append(')').toString());
      }
   }

   /**
    * Tests code against each SlotType's scaled id in the order NONE, SECOND, FIRST, THIRD, FOURTH,
    * FIFTH, and returns null when none match. For NONE, SECOND, THIRD and FIFTH, a guard of
    * 59019990 or less throws instead of returning.
    */
   public static SlotType findGroupByCode(int code, int guard) {
      try {
         if(-2059394089 * SlotType.SLOT_NONE.id == code) {
            if(guard <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_NONE;
         }

         if(SlotType.SLOT_SECOND.id * -2059394089 == code) {
            if(guard <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_SECOND;
         }

         if(code == SlotType.SLOT_FIRST.id * -2059394089) {
            return SlotType.SLOT_FIRST;
         }

         if(-2059394089 * SlotType.SLOT_THIRD.id == code) {
            if(guard <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_THIRD;
         }

         if(code == SlotType.SLOT_FOURTH.id * -2059394089) {
            return SlotType.SLOT_FOURTH;
         }

         if(SlotType.SLOT_FIFTH.id * -2059394089 == code) {
            if(guard <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_FIFTH;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.o(").append(')').toString());
      }
   }

   static final void runFrameOp(ScriptState state, byte guard) {
      try {
         int widgetId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         Widget widget = DefinitionLookup.lookup(widgetId, (byte)90);
         // The popped int's upper 16 bits index renderTables: 0x00030005 selects renderTables[3].
         // A negative or too-large upper half throws ArrayIndexOutOfBoundsException.
         WidgetList list = LruCache2.renderTables[widgetId >> 16];
         ComponentOps.runOp(widget, list, state, 1440166417);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.ff(").append(')').toString());
      }
   }

   static final void pushPendingCount(ScriptState state, int guard) {
      try {
         int count = client.widgetCache.count((byte)28);
         // A pending scene counts as one extra entry: 4 cached widgets plus a pending scene pushes
         // 5.
         if(-1035837083 * client.pendingSceneId != -1) {
            ++count;
         }

         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = count;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.aqf(").append(')').toString());
      }
   }
}
