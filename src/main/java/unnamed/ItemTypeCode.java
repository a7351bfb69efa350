/*
 * Nine ItemTypeCode constants, numbered 0 to 8, each store their number scaled by one constant in
 * code. A script helper looks up a sequence through ItemRegistry.loader and returns its duration.
 */
package unnamed;

public class ItemTypeCode {

   public final int code;
   public static final ItemTypeCode TYPE_ZERO;
   public static final ItemTypeCode TYPE_ONE;
   public static final ItemTypeCode TYPE_TWO;
   public static final ItemTypeCode TYPE_THREE;
   public static final ItemTypeCode TYPE_FOUR;
   static final ItemTypeCode TYPE_FIVE;
   static final ItemTypeCode TYPE_SIX;
   static final ItemTypeCode TYPE_SEVEN;
   static final ItemTypeCode TYPE_EIGHT;


   ItemTypeCode(int value) {
      // code holds value times 1509660745 in int arithmetic, not value itself, so compare codes
      // only with codes from other constants.
      this.code = value * 1509660745;
   }

   static {
      TYPE_ZERO = new ItemTypeCode(0);
      TYPE_ONE = new ItemTypeCode(1);
      TYPE_TWO = new ItemTypeCode(2);
      TYPE_THREE = new ItemTypeCode(3);
      TYPE_FOUR = new ItemTypeCode(4);
      TYPE_FIVE = new ItemTypeCode(5);
      TYPE_SIX = new ItemTypeCode(6);
      TYPE_SEVEN = new ItemTypeCode(7);
      TYPE_EIGHT = new ItemTypeCode(8);
   }

   /**
    * It reads an id, loads its entry with ItemRegistry.loader.getSequence, and writes that entry's
    * duration, scaled by a constant, back to the int stack.
    */
   static final void pushSequenceDuration(ScriptState state, byte check) {
      try {
         int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         ItemDefinition sequence = ItemRegistry.loader.getSequence(id, 2020621463);
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 2086360233 * sequence.duration;
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "nk.act(" + ')');
      }
   }
}
