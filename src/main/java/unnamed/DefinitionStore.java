/*
 * Creates four DefinitionStore instances once, in the static initializer, which Slot2 compares by
 * identity as category tokens, and holds unrelated static helpers. A script handler pops four ints
 * into a widget's spin fields. Another method clears two shared mouse-input objects, each under
 * its own lock. lookupEnum maps an IdProvider enum class and an id to a constant through a
 * per-class map, built on first use and kept in EnumCache.maps.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class DefinitionStore {
   // Constants are numbered in the order they are created.
   public static final DefinitionStore TYPE_0;
   public static final DefinitionStore TYPE_1;
   public static final DefinitionStore TYPE_2;
   public static final DefinitionStore TYPE_3;
   static int counter;

   /** The sprite group of the minimap dots, written as id * 580212165. */
   static int mapdotsId;

   static {
      TYPE_0 = new DefinitionStore();
      TYPE_1 = new DefinitionStore();
      TYPE_2 = new DefinitionStore();
      TYPE_3 = new DefinitionStore();
   }

   /**
    * Lowers frame.intStackSize once, then reads four consecutive intStack entries from that one
    * base slot into spinX, spinY, spinZ and spinAmount, each multiplied by its own constant. The
    * widget goes to ArchiveLoader3.markDirty only after all four fields are written, so that call
    * sees the complete set.
    */
   static final void decodePosition(Widget widget, WidgetList list, ScriptState frame, byte check) {
      try {
         frame.intStackSize -= -339551500;
         widget.spinX = frame.intStack[-117934955 * frame.intStackSize] * -640362395;
         widget.spinY = frame.intStack[-117934955 * frame.intStackSize + 1] * 160160803;
         widget.spinZ = frame.intStack[frame.intStackSize * -117934955 + 2] * 214029201;
         widget.spinAmount = frame.intStack[frame.intStackSize * -117934955 + 3] * -1003601273;
         ArchiveLoader3.markDirty(widget, 1481191054);
      } catch (RuntimeException e) {
         // Each try block in this class rethrows runtime failures through
         // MapRegionLoader.wrapException, with a short tag naming the method.
         throw MapRegionLoader.wrapException(e, "xw.dt(" + ')');
      }
   }

   DefinitionStore() {
      try {
         ;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xw.<init>(" + ')');
      }
   }

   /**
    * Each lock is taken and released before the next one, so this never holds both monitors at
    * once. primary is always cleared before secondary.
    */
   public static void flushLocks(byte check) {
      try {
         synchronized(MouseInput.primary) {
            MouseInput.primary.clear(1949249192);
         }

         synchronized(MouseInput.secondary) {
            MouseInput.secondary.clear(1873293365);
         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xw.r(" + ')');
      }
   }

   /**
    * On the first request for a class, builds a map from each constant's getId value to the
    * constant and stores it in EnumCache.maps; later requests reuse that map. The build and the
    * lookup both run under the EnumCache.maps lock, so concurrent first calls build the map only
    * once. An unknown id returns null.
    */
   public static IdProvider lookupEnum(Class type, int id, byte check) {
      try {
         IdProvider result;
         synchronized(EnumCache.maps) {
            Map byId = (Map)EnumCache.maps.get(type);
            if(byId == null) {
               byId = new HashMap();
               // type must be an enum class whose constants implement IdProvider. For a non-enum
               // class getEnumConstants returns null, and the length read then fails through
               // wrapException.
               IdProvider[] constants = (IdProvider[])((IdProvider[])type.getEnumConstants());

               for(int index = 0; index < constants.length; ++index) {
                  IdProvider constant = constants[index];
                  // When two constants share an id, HashMap.put keeps the later one in declaration
                  // order.
                  byId.put(constant.getId(1796929378), constant);
               }

               EnumCache.maps.put(type, byId);
            }

            result = (IdProvider)byId.get(id);
         }

         return result;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "xw.o(" + ')');
      }
   }
}
