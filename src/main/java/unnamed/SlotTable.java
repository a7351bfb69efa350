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

   public SlotTable(ScriptVarCodec var1, ResourceCache3 var2, int var3) {
      try {
         // The slot count is fixed here. An index outside 0..var3-1 throws
         // ArrayIndexOutOfBoundsException. A slot never assigned stays null and throws
         // NullPointerException when read.
         this.slots = new BoundedValue[var3];
         this.buffer = new VarpStore();
         this.world = var1;
         this.source = var2;
      } catch (RuntimeException e) {
         // Each try block rethrows through ErrorReporter.wrap with a "j.<name>(" tag, so a report
         // carries the tag of the method it passed through.
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.<init>(").append(')').toString());
      }
   }

   public int getSlotKind(int var1, int var2) {
      try {
         BoundedValue var3 = this.slots[var1];
         ValueMode var4;
         // client.alternateMode decides which of the slot's two values is returned. getSlotPrimary
         // makes the same choice without checking var2.
         if(client.alternateMode) {
            // In alternate mode any var2 other than 274113525 throws IllegalStateException. In
            // primary mode var2 is ignored.
            if(var2 != 274113525) {
               throw new IllegalStateException();
            }

            var4 = ValueMode.ALTERNATE;
         } else {
            var4 = ValueMode.PRIMARY;
         }

         return var3.getValueFor(var4, -859115018);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.o(").append(')').toString());
      }
   }

   public int getSlotFlags(int var1, int var2) {
      try {
         return this.slots[var1].getCurrent(1340049560);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.x(").append(')').toString());
      }
   }

   @Override
   public int lookupWithFlag(int var1, byte var2) {
      try {
         BoundedValue var3 = this.slots[var1];
         ValueMode var4;
         if(client.alternateMode) {
            // In alternate mode a var2 of 0 throws. lookupByIndex makes the same mode choice
            // without this check.
            if(var2 == 0) {
               throw new IllegalStateException();
            }

            var4 = ValueMode.ALTERNATE;
         } else {
            var4 = ValueMode.PRIMARY;
         }

         return var3.getLimitFor(var4, (byte)5);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.t(").append(')').toString());
      }
   }

   @Override
   public int readIntAt(ParamKey var1, int var2) {
      try {
         return this.buffer.readIntAt(var1, 618404890);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.w(").append(')').toString());
      }
   }

   @Override
   public int readInt(ParamKey var1) {
      return this.buffer.readIntAt(var1, -1529165413);
   }

   @Override
   public ParamKey findKey(ActionOption var1, int var2, int var3) {
      try {
         // Any option other than ACTION_EXAMINE yields null without calling the loader.
         return ActionOption.ACTION_EXAMINE != var1?null:this.world.findEntry(var2, 423096624);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.s(").append(')').toString());
      }
   }

   /** A var's value as DisplayMode reads it: the buffer's value of the var. */
   public int getValue(ParamKey var1, int var2) {
      return this.readIntAt(var1, var2);
   }

   /** The player var of the given id, as the console's var dump looks it up. */
   public ParamKey getVarpType(ActionOption var1, int var2, int var3) {
      return this.findKey(var1, var2, var3);
   }

   public int getVarpValue(ParamKey var1, int var2) {
      return this.readIntAt(var1, var2);
   }

   /** The varbit of the given id, as the console's var dump looks it up. */
   public BitFieldDecoder getVarbitType(int var1, byte var2) {
      return this.getDecoder(var1, var2);
   }

   public int getVarbitValue(BitFieldDecoder var1, int var2) {
      return this.readKeyIntAt(var1, var2);
   }

   public int getSlotMode(int var1, int var2) {
      try {
         return this.slots[var1].getLimitAt(1866526076);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.p(").append(')').toString());
      }
   }

   public int getSlotTag(int var1) {
      return this.slots[var1].getCurrent(1817189391);
   }

   @Override
   public int readKeyIntAt(BitFieldDecoder var1, int var2) {
      try {
         return this.buffer.readKeyIntAt(var1, 1180099549);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.d(").append(')').toString());
      }
   }

   public int getSlotPrimary(int var1) {
      return this.slots[var1].getValueFor(client.alternateMode?ValueMode.ALTERNATE:ValueMode.PRIMARY, -859115018);
   }

   public int getSlotWidth(int var1) {
      return this.slots[var1].getDelayAt(-1700496198);
   }

   public int getSlotHeight(int var1) {
      return this.slots[var1].getDelayAt(-1198188857);
   }

   @Override
   public int lookupByIndex(int var1) {
      return this.slots[var1].getLimitFor(client.alternateMode?ValueMode.ALTERNATE:ValueMode.PRIMARY, (byte)23);
   }

   @Override
   public BitFieldDecoder createDecoder(int var1) {
      // The BitFieldDecoder and its pendingEntry are dereferenced without a check, so a null from getFile
      // throws NullPointerException. With no try block here, it reaches the caller as is.
      BitFieldDecoder var2 = this.source.getFile(var1, (byte)32);
      return var2.pendingEntry.key != ActionOption.ACTION_EXAMINE?null:var2;
   }

   public int getSlotOffset(int var1) {
      return this.slots[var1].getCurrent(323226483);
   }

   public int getSlotBase(int var1) {
      return this.slots[var1].getCurrent(190823536);
   }

   public int getSlotLimit(int var1) {
      return this.slots[var1].getLimitAt(-125846330);
   }

   @Override
   public ParamKey getKey(ActionOption var1, int var2) {
      return ActionOption.ACTION_EXAMINE != var1?null:this.world.findEntry(var2, 423096624);
   }

   public int getSlotSize(int var1, byte var2) {
      try {
         return this.slots[var1].getDelayAt(-1379916926);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.a(").append(')').toString());
      }
   }

   @Override
   public int readIntTop(ParamKey var1) {
      return this.buffer.readIntAt(var1, -2039564460);
   }

   @Override
   public BitFieldDecoder getDecoder(int var1, byte var2) {
      try {
         BitFieldDecoder var3 = this.source.getFile(var1, (byte)78);
         if(var3.pendingEntry.key != ActionOption.ACTION_EXAMINE) {
            // A non-examine entry gives null when var2 is below 2 and throws when var2 is 2 or
            // more.
            if(var2 >= 2) {
               throw new IllegalStateException();
            }

            return null;
         }

         return var3;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.b(").append(')').toString());
      }
   }

   @Override
   public int readKeyInt(BitFieldDecoder var1) {
      return this.buffer.readKeyIntAt(var1, 13312514);
   }

   @Override
   public int readKeyIntTop(BitFieldDecoder var1) {
      return this.buffer.readKeyIntAt(var1, -313737837);
   }

   /**
    * Unlinks var0 and links it at the first registry entry whose key isPairCompatible with var0's
    * key. If no entry matches, var0 is appended to the end of EntryCache.activeLists.
    */
   static void sortInsert(EntryList var0, int var1) {
      try {
         boolean var4 = false;
         var0.unlink((byte)-12);
         EntryList var2 = (EntryList)EntryCache.activeLists.first(-866425283);

         while(null != var2) {
            // A var1 other than 1137012507 returns on the first pass whenever the registry is
            // non-empty. var0 then stays unlinked and is not re-added.
            if(var1 != 1137012507) {
               return;
            }

            boolean var3 = SceneObjectDraw.isPairCompatible(var0.getKey(1022686536), var2.getKey(1022686536), (byte)-84);
            if(!var3) {
               // first() and next() take no position argument, so the walk follows the registry's
               // own iteration state.
               var2 = (EntryList)EntryCache.activeLists.next(2072648915);
               continue;
            }

            if(var1 != 1137012507) {
               throw new IllegalStateException();
            }

            PriorityLevel2.linkNode(var0, var2, 1053260201);
            var4 = true;
            break;
         }

         // no compatible entry found: append at the end
         if(!var4) {
            EntryCache.activeLists.add(var0, 1536688830);
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.k(").append(')').toString());
      }
   }

   static final void pushClientName(ScriptState var0, byte var1) {
      try {
         if(client.cookieName != null) {
            if(var1 != 0) {
               return;
            }

            // The stack size is adjusted before the store, and the slot written is derived from
            // the new size. A null cookieName pushes "" instead. When a name is set and var1 is
            // nonzero, nothing is pushed and the size is left as it was.
            var0.objectStack[(var0.objectStackSize -= 1049632545) * -611591393 - 1] = client.cookieName;
         } else {
            var0.objectStack[(var0.objectStackSize -= 1049632545) * -611591393 - 1] = "";
         }
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.amr(").append(')').toString());
      }
   }

   /**
    * Tests var0 against each SlotType's scaled id in the order NONE, SECOND, FIRST, THIRD, FOURTH,
    * FIFTH, and returns null when none match. For NONE, SECOND, THIRD and FIFTH, a var1 of
    * 59019990 or less throws instead of returning.
    */
   public static SlotType findGroupByCode(int var0, int var1) {
      try {
         if(-2059394089 * SlotType.SLOT_NONE.id == var0) {
            if(var1 <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_NONE;
         }

         if(SlotType.SLOT_SECOND.id * -2059394089 == var0) {
            if(var1 <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_SECOND;
         }

         if(var0 == SlotType.SLOT_FIRST.id * -2059394089) {
            return SlotType.SLOT_FIRST;
         }

         if(-2059394089 * SlotType.SLOT_THIRD.id == var0) {
            if(var1 <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_THIRD;
         }

         if(var0 == SlotType.SLOT_FOURTH.id * -2059394089) {
            return SlotType.SLOT_FOURTH;
         }

         if(SlotType.SLOT_FIFTH.id * -2059394089 == var0) {
            if(var1 <= 59019990) {
               throw new IllegalStateException();
            }

            return SlotType.SLOT_FIFTH;
         }

         return null;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.o(").append(')').toString());
      }
   }

   static final void runFrameOp(ScriptState var0, byte var1) {
      try {
         int var2 = var0.intStack[(var0.intStackSize -= -1158629699) * -117934955];
         Widget var3 = DefinitionLookup.lookup(var2, (byte)90);
         Widget var4 = var3;
         // The popped int's upper 16 bits index renderTables: 0x00030005 selects renderTables[3].
         // A negative or too-large upper half throws ArrayIndexOutOfBoundsException.
         WidgetList var5 = LruCache2.renderTables[var2 >> 16];
         ComponentOps.runOp(var4, var5, var0, 1440166417);
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.ff(").append(')').toString());
      }
   }

   static final void pushPendingCount(ScriptState var0, int var1) {
      try {
         int var2 = client.widgetCache.count((byte)28);
         // A pending scene counts as one extra entry: 4 cached widgets plus a pending scene pushes
         // 5.
         if(-1035837083 * client.pendingSceneId != -1) {
            ++var2;
         }

         var0.intStack[(var0.intStackSize -= 1158629699) * -117934955 - 1] = var2;
      } catch (RuntimeException e) {
         throw ErrorReporter.wrapException(e, new StringBuilder().append("j.aqf(").append(')').toString());
      }
   }
}
