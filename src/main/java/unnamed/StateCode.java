/*
 * Nine StateCode constants, numbered 0 to 8, each store their number times 1457467859. Three
 * static helpers go with them: a script op that maps an int through PacketType.valueMap, a
 * NodePool recycler that keeps up to 200 nodes, and a builder for a StyleConstants array.
 */
package unnamed;

public class StateCode {

   final int code;
   static final StateCode STATE_ZERO;
   public static final StateCode STATE_ONE;
   static final StateCode STATE_TWO;
   public static final StateCode STATE_THREE;
   public static final StateCode STATE_FOUR;
   public static final StateCode STATE_FIVE;
   static final StateCode STATE_SIX;
   static final StateCode STATE_SEVEN;
   static final StateCode STATE_EIGHT;


   StateCode(int value) {
      this.code = 1457467859 * value;
   }

   static {
      STATE_ZERO = new StateCode(0);
      STATE_ONE = new StateCode(1);
      STATE_TWO = new StateCode(2);
      STATE_THREE = new StateCode(3);
      STATE_FOUR = new StateCode(4);
      STATE_FIVE = new StateCode(5);
      STATE_SIX = new StateCode(6);
      STATE_SEVEN = new StateCode(7);
      STATE_EIGHT = new StateCode(8);
   }

   static final void pushMappedValue(ScriptState state, int check) {
      try {
         int key = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
         // The looked-up value is written back to the int stack in the key's place.
         state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = PacketType.valueMap.lookup(key, -1158629699);
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ni.uw(" + ')');
      }
   }

   static void recycle(NodePool node, byte check) {
      try {
         // data is cleared before pooling, so a pooled node holds no reference to its old data,
         // even when it is not kept.
         node.data = null;
         synchronized(NodePool.pool) {
            // The size check and the push both happen under the pool's lock, so two threads cannot
            // both pass at 199. The pool therefore never grows beyond 200, and any extra node is
            // simply dropped.
            if(NodePool.pool.size() < 200) {
               NodePool.pool.push(node);
            }

         }
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ni.a(" + ')');
      }
   }

   static StyleConstants[] styleValues(int check) {
      try {
         // Each call builds a new array in the order ONE, ZERO, THREE, TWO, FOUR, not declaration
         // order, so index 0 is STYLE_ONE.
         return new StyleConstants[]{StyleConstants.STYLE_ONE, StyleConstants.STYLE_ZERO, StyleConstants.STYLE_THREE, StyleConstants.STYLE_TWO, StyleConstants.STYLE_FOUR};
      } catch (RuntimeException e) {
         throw MapRegionLoader.wrapException(e, "ni.o(" + ')');
      }
   }
}
