/*
 * Keeps a free list of PoolNode objects that wrap a SceneObject, so nodes are reused instead of
 * allocated. recycle clears a node and pushes it onto the static freeList unless the pool counter
 * has reached its limit. obtainNode, acquireNode and borrowNode share one body: each pops the head
 * or creates a node, then sets its value. The list head and counter are static state shared
 * without locking. Two static helpers also work on a ScriptState.
 */
package unnamed;

public class PoolNode {
    public PoolNode nextFree;
    public SceneObject value;
    static int poolSize = 0;
    static PoolNode freeList;
    static int spareCounter;

    /**
     * When the counter has reached 500 the node is not pooled and keeps its value; otherwise value
     * is cleared first, so pooled nodes hold no SceneObject. A check at or below the threshold
     * throws on the full path.
     */
    void recycle(int check) {
          try {
             if(2127507241 * poolSize >= 500) {
                if (check <= 1682429379) throw new IllegalStateException();
                return;
             }

             this.value = null;
             this.nextFree = freeList;
             freeList = this;
             poolSize += 157211929;
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rr.a(" + ')');
          }
       }
    
    PoolNode() {
       	  try {
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rr.<init>(" + ')');
          }
       }

      /**
       * Popping clears nextFree so the returned node no longer links into the rest of the list.
       * When the list is empty a new node is made and the counter is left unchanged.
       */
      static PoolNode obtainNode(SceneObject sceneObject) {
          PoolNode poolNode;
          if(freeList == null) {
             poolNode = new PoolNode();
          } else {
             poolNode = freeList;
             freeList = freeList.nextFree;
             poolNode.nextFree = null;
             poolSize -= 157211929;
          }

          poolNode.value = sceneObject;
          return poolNode;
       }

      static PoolNode acquireNode(SceneObject sceneObject) {
          PoolNode poolNode;
          if(freeList == null) {
              poolNode = new PoolNode();
          } else {
              poolNode = freeList;
              freeList = freeList.nextFree;
              poolNode.nextFree = null;
              poolSize -= 157211929;
          }

          poolNode.value = sceneObject;
          return poolNode;
       }

    static PoolNode borrowNode(SceneObject sceneObject) {
          PoolNode poolNode;
          if(freeList == null) {
             poolNode = new PoolNode();
          } else {
             poolNode = freeList;
             freeList = freeList.nextFree;
             poolNode.nextFree = null;
             poolSize -= 157211929;
          }

          poolNode.value = sceneObject;
          return poolNode;
       }

    /**
     * Uses the secondary frame when state.secondary is set, returning with nothing done if check
     * reaches the threshold. It passes the chosen frame's widget and widget list to
     * WindowManager.pushStringResult.
     */
    static final void runActionOn(ScriptState state, int check) {
          try {
             ScriptFrame selected;
             if(state.secondary) {
                if (check >= 1594907549) return;
                selected = state.secondaryFrame;
             } else {
                selected = state.primaryFrame;
             }

             ScriptFrame frame = selected;
             WindowManager.pushStringResult(frame.widget, frame.widgetList, state, (byte)55);
          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rr.mk(" + ')');
          }
       }

    /**
     * Pops a slot index, then pushes ObjTypeRegistry.entries[slot].state if
     * client.currentWorldHost is set and the slot is below the scaled DualCache.sharedCounter;
     * otherwise it pushes 0. A check of 1 returns after the pop, with nothing pushed.
     */
    static final void pushSlotState(ScriptState state, byte check) {
          try {
             int slot = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
             if(null != client.currentWorldHost && slot < 1486300839 * DualCache.sharedCounter) {
                if (check == 1) return;
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = ObjTypeRegistry.entries[slot].state;
             } else {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
             }

          } catch (RuntimeException e) {
             throw MapRegionLoader.wrapException(e, "rr.xu(" + ')');
          }
       }
}
