/*
 * Holds a key, a payload and two long times, timestamp and expiry. Its natural order through
 * compareTo is by expiry, while EntryComparator orders by timestamp, so the same entries can be
 * sorted two ways. Equality and hash come only from payload, so entries with different keys but
 * equal payloads are equal, and payload must not be null for these to work. Comparing with, or
 * equating to, anything that is not a PriorityEntry throws.
 */
package unnamed;

public final class PriorityEntry implements Comparable {

   Object key;
   Object payload;
   /**
    * Neither timestamp nor expiry is set by the constructor, so both start at 0 until they are
    * assigned.
    */
   long timestamp;
   long expiry;


   @Override
   public int compareTo(Object other) {
      try {
         // It passes -1233242432, and compareWith, compareEntry and compareAgainst pass values
         // that are also below 853635486, so compareByExpiry's throw is never reached from this
         // class.
         return this.compareByExpiry((PriorityEntry)other, -1233242432);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.compareTo(" + ')');
      }
   }

   /**
    * This gives the same result as equals, without exception wrapping.
    */
   public boolean matches(Object other) {
      if(other instanceof PriorityEntry) {
         return this.payload.equals(((PriorityEntry)other).payload);
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public boolean equals(Object other) {
      try {
         // equals(null) and any other type throw IllegalArgumentException, which is wrapped,
         // instead of returning false.
         if(other instanceof PriorityEntry) {
            return this.payload.equals(((PriorityEntry)other).payload);
         } else {
            throw new IllegalArgumentException();
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.equals(" + ')');
      }
   }

   @Override
   public int hashCode() {
      try {
         return this.payload.hashCode();
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.hashCode(" + ')');
      }
   }

   int compareByExpiry(PriorityEntry other, int check) {
      try {
         // Both expiries are multiplied by 7215474622853800793L and the products are compared. The
         // larger-first branch throws when check is at least 853635486.
         if(7215474622853800793L * this.expiry < 7215474622853800793L * other.expiry) {
            return -1;
         }

         if(this.expiry * 7215474622853800793L > other.expiry * 7215474622853800793L) {
            if(check >= 853635486) {
               throw new IllegalStateException();
            }

            return 1;
         }

         return 0;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.o(" + ')');
      }
   }

   PriorityEntry(Object key, Object payload) {
      this.key = key;
      this.payload = payload;
   }

   public int compareWith(Object other) {
      return this.compareByExpiry((PriorityEntry)other, -2134013038);
   }

   public int compareEntry(Object other) {
      return this.compareByExpiry((PriorityEntry)other, -829333775);
   }

   public int payloadHash() {
      return this.payload.hashCode();
   }

   public int equalHash() {
      return this.payload.hashCode();
   }

   /**
    * This gives the same result as compareByExpiry, with no check argument or wrapping;
    * expiryOrder and orderByExpiry are identical to it.
    */
   int compareExpiry(PriorityEntry other) {
      return 7215474622853800793L * this.expiry < 7215474622853800793L * other.expiry?-1:(this.expiry * 7215474622853800793L > other.expiry * 7215474622853800793L?1:0);
   }

   int expiryOrder(PriorityEntry other) {
      return 7215474622853800793L * this.expiry < 7215474622853800793L * other.expiry?-1:(this.expiry * 7215474622853800793L > other.expiry * 7215474622853800793L?1:0);
   }

   int orderByExpiry(PriorityEntry other) {
      return 7215474622853800793L * this.expiry < 7215474622853800793L * other.expiry?-1:(this.expiry * 7215474622853800793L > other.expiry * 7215474622853800793L?1:0);
   }

   public int compareAgainst(Object other) {
      return this.compareByExpiry((PriorityEntry)other, -1232394808);
   }

   static final void decodeWidgetPosition(ScriptState state, int check) {
      try {
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         // The id's upper 16 bits choose the render table. For example, id 327683 (5 << 16 | 3)
         // uses renderTables[5].
         Category.decodePosition(DefinitionLookup.lookup(id, (byte)12), LruCache2.renderTables[id >> 16], state, (byte)0);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.dh(" + ')');
      }
   }

   static final void applyWidgetBounds(ScriptState state, byte check) {
      try {
         state.intStackSize -= 819078199;
         // The first two ints are packed as an id, with the first in the upper 16 bits, so 5 and 3
         // give 327683. The third int is passed to getWidget as is.
         Widget widget = WidgetFinder.getWidget(state.intStack[state.intStackSize * -117934955] << 16 | state.intStack[state.intStackSize * -117934955 + 1], state.intStack[2 + state.intStackSize * -117934955], -1198769861);
         // The menu state is reset before the widget's bounds are read and applied.
         ConfigLoader.resetMenuState(-1011590177);
         WidgetAttributes bounds = client.getModel(widget);
         AudioChannel.applyBounds(widget, bounds.getFlags(-2091216904), -456957325 * bounds.targetFlags, -1094581266);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nn.aqz(" + ')');
      }
   }
}
