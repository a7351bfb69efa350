/*
 * Three shared instances choose where a span sits inside a larger extent: offset returns its start
 * for left, right or centred placement, and toScreenY forwards to offset. Four builders return the
 * three instances in a new array. Two script helpers and a formatter that turns a ranked entry
 * into image tags sit alongside.
 */
package unnamed;

public class Alignment2 {
   static final Alignment2 LEFT = new Alignment2();
   static final Alignment2 CENTER = new Alignment2();
   static final Alignment2 RIGHT = new Alignment2();

   /**
    * Returns 0 for LEFT, extent minus value for RIGHT and half of that for CENTER. With an extent
    * of 500 and a value of 100 these are 0, 400 and 200. LEFT and RIGHT throw
    * IllegalStateException unless the third argument is -1158629699, while CENTER ignores it. Any
    * other instance gets 0.
    */
   public int offset(int value, int cycle, int unused) {
      try {
         // extent is the larger of the viewport height and cycle.
         int extent = UpdateDecoder.viewportHeight * -837921869 > cycle ? UpdateDecoder.viewportHeight * -837921869 : cycle;
         if (LEFT == this) {
            if (unused != -1158629699) {
               throw new IllegalStateException();
            } else {
               return 0;
            }
         } else if (this == RIGHT) {
            if (unused != -1158629699) {
               throw new IllegalStateException();
            } else {
               return extent - value;
            }
         } else if (Alignment2.CENTER == this) {
            // Integer division truncates toward zero, so an odd gap loses its half. A span wider
            // than the extent gives a negative start, e.g. a gap of -5 yields -2.
            return (extent - value) / 2;
         } else {
            return 0;
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jw.a(" + ')');
      }
   }

   // offset under the name the loading screen's turning sprite places itself down by.
   public int toScreenY(int value, int extent, int guard) {
      // guard becomes offset's third argument, so LEFT and RIGHT throw here unless it is
      // -1158629699.
      return offset(value, extent, guard);
   }

   /**
    * Each of the four builders returns a new array in the order LEFT, CENTER, RIGHT, so a caller
    * may change its copy freely.
    */
   public static Alignment2[] cloneValues() {
      return new Alignment2[]{LEFT, CENTER, RIGHT};
   }

   public static Alignment2[] values() {
      return new Alignment2[]{LEFT, CENTER, RIGHT};
   }

   public static Alignment2[] listValues() {
      return new Alignment2[]{LEFT, CENTER, RIGHT};
   }

   public static Alignment2[] allValues() {
      return new Alignment2[]{LEFT, CENTER, RIGHT};
   }

   Alignment2() {
      try {
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jw.<init>(" + ')');
      }
   }

   /**
    * Ignores both arguments and only runs the default action of ScriptOp.instance.
    */
   static final void flushPending(ScriptState state, int unused) {
      try {
         ScriptOp.instance.runDefault((byte)-20);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jw.ahr(" + ')');
      }
   }

   /**
    * Returns an empty string when ChatFlag.enabled is set, when entry is null, or when no model
    * ids resolve; otherwise the ids become image tags. With the flag clear, a check of -1 or below
    * throws before any lookup.
    */
   public static String formatArray(RankedEntry entry, byte check) {
      try {
         if (!ChatFlag.enabled) {
            if (check <= -1) {
               throw new IllegalStateException();
            }

            if (null != entry) {
               int[] ids = IndexTable.resolveModelIds(entry, 1069697637);
               if (null == ids) {
                  if (check <= -1) {
                     throw new IllegalStateException();
                  }

                  return "";
               }

               return AbstractRenderer.appendImageTags(ids, -1416831490);
            }

            if (check <= -1) {
               throw new IllegalStateException();
            }
         }

         return "";
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "jw.ag(" + ')');
      }
   }
}
