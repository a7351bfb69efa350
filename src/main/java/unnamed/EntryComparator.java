/*
 * Orders PriorityEntry objects by their timestamp for a Comparator, and also holds static
 * script-op helpers that read arguments from a ScriptState and act on widgets, hardware flags,
 * text commands, strings and model instances. Every comparison method here reaches the same
 * three-way result: it multiplies both timestamps by one constant and returns 1, -1 or 0. The
 * public entry points differ only in the check value they pass. The script helpers share the
 * ScriptState int and object stacks: each one moves intStackSize or objectStackSize before it
 * indexes, so the order of reads and writes inside a helper decides which slot each value comes
 * from.
 */
package unnamed;

import java.util.Comparator;

/**
 * This is a raw Comparator. compare casts both arguments to PriorityEntry, so any other type
 * raises a ClassCastException, which MapRegionLoader.wrapException wraps.
 */
class EntryComparator implements Comparator {

   /**
    * Set once by the constructor and final.
    */
   final LruCache2 owner;
   public static ArchiveStore lastMenu;


   /**
    * This is identity equality, as in Object, so two comparators built for the same owner are
    * still unequal.
    */
   @Override
   public boolean equals(Object other) {
      try {
         return super.equals(other);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.equals(" + ')');
      }
   }

   /**
    * Both timestamps are multiplied by 1489595326932841289L in long arithmetic, and the products
    * are compared, not the raw fields. For example, scaled values 5 and 3 give 1, 3 and 5 give -1,
    * and equal values give 0.
    */
   int compareByTimestamp(PriorityEntry first, PriorityEntry second, int check) {
      try {
         if(1489595326932841289L * first.timestamp > second.timestamp * 1489595326932841289L) {
            return 1;
         }

         if(first.timestamp * 1489595326932841289L < 1489595326932841289L * second.timestamp) {
            // Only the first-is-smaller branch tests check. The three callers in this class pass
            // 1877765990, 599793723 and 1815814280, all above 235192391, so none of them reaches
            // the throw.
            if(check <= 235192391) {
               throw new IllegalStateException();
            }

            return -1;
         }

         return 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.o(" + ')');
      }
   }

   @Override
   public int compare(Object first, Object second) {
      try {
         return this.compareByTimestamp((PriorityEntry)first, (PriorityEntry)second, 1877765990);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.compare(" + ')');
      }
   }

   public boolean sameAs(Object other) {
      return super.equals(other);
   }

   public int compareChecked(Object first, Object second) {
      return this.compareByTimestamp((PriorityEntry)first, (PriorityEntry)second, 599793723);
   }

   public int compareOrdered(Object first, Object second) {
      return this.compareByTimestamp((PriorityEntry)first, (PriorityEntry)second, 1815814280);
   }

   /**
    * This gives the same result as compareByTimestamp, with no check argument and no exception
    * wrapping; timestampOrder and orderByTimestamp below are identical to it.
    */
   int compareTimestamps(PriorityEntry first, PriorityEntry second) {
      return 1489595326932841289L * first.timestamp > second.timestamp * 1489595326932841289L?1:(first.timestamp * 1489595326932841289L < 1489595326932841289L * second.timestamp?-1:0);
   }

   int timestampOrder(PriorityEntry first, PriorityEntry second) {
      return 1489595326932841289L * first.timestamp > second.timestamp * 1489595326932841289L?1:(first.timestamp * 1489595326932841289L < 1489595326932841289L * second.timestamp?-1:0);
   }

   EntryComparator(LruCache2 owner) {
      this.owner = owner;
   }

   int orderByTimestamp(PriorityEntry first, PriorityEntry second) {
      return 1489595326932841289L * first.timestamp > second.timestamp * 1489595326932841289L?1:(first.timestamp * 1489595326932841289L < 1489595326932841289L * second.timestamp?-1:0);
   }

   /**
    * When state.secondary is set it uses secondaryFrame, and throws if check is at least
    * 1043005056. Otherwise it uses primaryFrame. It then hands that frame's widget and widgetList,
    * together with the same state, to OpcodeConstants.setComponentCount.
    */
   static final void pushFrameIds(ScriptState state, int check) {
      try {
         ScriptFrame frame;
         if(state.secondary) {
            if(check >= 1043005056) {
               throw new IllegalStateException();
            }

            frame = state.secondaryFrame;
         } else {
            frame = state.primaryFrame;
         }

         ScriptFrame current = frame;
         OpcodeConstants.setComponentCount(current.widget, current.widgetList, state, 139455815);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.cg(" + ')');
      }
   }

   static final void applyUniformPoint(ScriptState state, int check) throws CameraException {
      try {
         state.intStackSize -= 1977707898;
         // Pops two ints: the lower one supplies all three components of the point, the top one is
         // unused.
         int value = state.intStack[-117934955 * state.intStackSize];
         // One value fills all three axes, so a value of 4 gives the point (4, 4, 4).
         Point2 point = Point2.of(value, value, value);
         Hardware.current.apply(point, 637894259);
         // This runs only on the normal path. If apply throws, release is skipped.
         point.release();
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.ajt(" + ')');
      }
   }

   /**
    * It reads two adjacent ints. The lower one becomes first and the next one becomes second, and
    * each is true only when it equals exactly 1, so 2 or -1 read as false. When first is 1 and
    * check is at most -130398931, it returns without setting any flags.
    */
   static final void setHardwareFlags(ScriptState state, int check) throws CameraException {
      try {
         state.intStackSize -= 1977707898;
         boolean flag;
         if(state.intStack[-117934955 * state.intStackSize] == 1) {
            if(check <= -130398931) {
               return;
            }

            flag = true;
         } else {
            flag = false;
         }

         boolean first = flag;
         boolean second = state.intStack[1 + state.intStackSize * -117934955] == 1;
         Hardware.current.setFlags(first, second, 1014302743);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.akg(" + ')');
      }
   }

   /**
    * It reads an index, then writes two results, width first and then height, of defs[index] from
    * OpcodeConstants.sortedCandidates. When fullscreen is unavailable it writes 0 and 0 instead,
    * so the caller always finds two values. An index outside defs raises an exception, which is
    * wrapped.
    */
   static final void pushWidgetSize(ScriptState state, byte check) {
      try {
         int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         if(FeatureFlags.fullscreenAvailable) {
            WidgetDef[] defs = OpcodeConstants.sortedCandidates((byte)41);
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = defs[index].width * -1905827299;
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = defs[index].height * -2117560331;
         } else {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
         }

      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.agz(" + ')');
      }
   }

   static final void submitText(ScriptState state, int check) {
      try {
         // A non-String entry at this slot raises a ClassCastException here.
         String text = (String)state.objectStack[(state.objectStackSize -= -1049632545) * -611591393];
         TextCommand.submit(text, -1083928228);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.xb(" + ')');
      }
   }

   static ModelInstance createInstance(int x, int y, int z, ModelData3 model, int check) {
      try {
         // A null model gives null rather than an instance. Otherwise the instance takes the
         // position plus the model's min and max on each axis and its radius.
         return null == model?null:new ModelInstance(x, y, z, model.getMinX(), model.getMaxX(), model.getMinY(), model.getMaxY(), model.getMinZ(), model.getMaxZ(), model.getRadius());
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.gx(" + ')');
      }
   }

   static final void concatStrings(ScriptState state, int check) {
      try {
         state.objectStackSize -= -2099265090;
         // The lower slot is the left operand. So "ab" below "cd" yields "abcd", and a null string
         // becomes the text "null" under Java concatenation.
         String first = (String)state.objectStack[state.objectStackSize * -611591393];
         String second = (String)state.objectStack[1 + -611591393 * state.objectStackSize];
         state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = first + second;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "no.abp(" + ')');
      }
   }

	// The renderer's region for a model at x, y, z (EntityNode's cached sprite, moved by
	// GroupTable.updateGroup): the renderer is not in this part of the program.
	static Renderable createRegion(int x, int y, int z, ModelData3 model, int guard) {
		throw new UnsupportedOperationException("EntryComparator.createRegion: the renderer's model regions are not in this part of the program");
	}
}
