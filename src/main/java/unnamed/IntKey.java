/*
 * Holds five int fields, each stored multiplied by its own constant, and two static handlers that
 * work on a ScriptState's int stack. hashCode, objectHash and objectHashCode each return objectId
 * times 13902433, so keys hash only by objectId. equals is not overridden, so two keys are equal
 * only when they are the same object. The handlers index state.intStack through intStackSize,
 * which is kept scaled and is multiplied by -117934955 at each access to give an array index.
 */
package unnamed;

public class IntKey {
    final int timeout;
    final int altitude;

    final int xOffset;
    final int objectId;
    final int phase;

    public int objectHash() {
        return 13902433 * this.objectId;
    }

    /**
     * Each argument is multiplied by a fixed constant before it is stored, so a field read
     * directly is not the value passed in. Read objectId back the way hashCode does, through
     * 13902433.
     */
    IntKey(int objectId, int altitude, int timeout, int xOffset, int phase) {
        try {
            this.objectId = objectId * 586416545;
            this.altitude = altitude * -569283589;
            this.timeout = timeout * 146500855;
            this.xOffset = xOffset * -494966817;
            this.phase = phase * -2026845581;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xp.<init>(" + ')');
        }
    }

    @Override
    public int hashCode() {
        try {
            return 13902433 * this.objectId;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xp.hashCode(" + ')');
        }
    }

    public int objectHashCode() {
        return 13902433 * this.objectId;
    }

    static final void clearStackSlot(ScriptState state, int guard) {
        try {
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = 0;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xp.aom(" + ')');
        }
    }

    /**
     * Reads an item id from the int stack and looks up its ItemDefinition through
     * ItemRegistry.loader. It then moves intStackSize again and writes 1 when the item is visible
     * or 0 when it is not, into the slot one below the new size.
     */
    static final void pushVisibilityFlag(ScriptState state, int guard) {
        try {
            int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            ItemDefinition entry = ItemRegistry.loader.get(id, 1292851383);
            int[] stack = state.intStack;
            int slot = (state.intStackSize -= 1158629699) * -117934955 - 1;
            if (entry.visible) {
                if (guard == 759528325) {
                    return;
                }
                stack[slot] = 1;
            } else {
                stack[slot] = 0;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xp.acz(" + ')');
        }
    }
}
