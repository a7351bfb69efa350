/*
 * Script instruction handlers that take ints from a ScriptState's intStack, then either write a
 * result back or call into world, widget and lookup code. DEFAULT and SECONDARY are two distinct
 * instances with no fields. Every handler is static and rethrows any RuntimeException through
 * MapRegionLoader.wrapException with a tag string.
 */
package unnamed;

public class ScriptOps2 {
    public static final ScriptOps2 SECONDARY;
    public static final ScriptOps2 DEFAULT = new ScriptOps2();

    static {
        SECONDARY = new ScriptOps2();
    }

    ScriptOps2() {
        try {
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jj.<init>(").append(')').toString());
        }
    }

    /**
     * Takes one int as a path index. A non-negative index below the path count read from focus
     * gives that path step's position offset by the local base; anything else falls back to
     * getDefaultPosition. The plane comes from casting focus to Npc, which throws
     * ClassCastException for other types. With guard 690498515 the in-range and negative branches
     * return without writing a result, while the out-of-range branch still writes one.
     */
    static final void pushTileCoords(ScriptState state, int guard) {
        try {
            int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            PlayerPosition pos;
            if (value < 1159935983 * ViewportState.focus.pathCount) {
                if (guard == 690498515) {
                    return;
                }
                if (value >= 0) {
                    byte plane = ((Npc) ViewportState.focus).plane;
                    PlayerPosition base = client.world.getLocalPosition(-1421314504);
                    int x = ViewportState.focus.pathX[value] + -1311746247 * base.baseX;
                    int y = base.baseY * -1935870687 + ViewportState.focus.pathZ[value];
                    pos = new PlayerPosition(plane, x, y);
                } else {
                    if (guard == 690498515) {
                        return;
                    }
                    pos = ViewportState.focus.getDefaultPosition(1885380833);
                }
            } else {
                pos = ViewportState.focus.getDefaultPosition(1885380833);
            }
            // This size adjustment exactly reverses the first, so the stored size ends as it was
            // on entry.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = pos.toPacked(87582482);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jj.ue(").append(')').toString());
        }
    }

    /**
     * Uses one int as the lookup key and, through its bits above 16, as the renderTables index;
     * e.g. 0x00030005 selects renderTables[3]. A negative value gives a negative index and throws,
     * and the exception is wrapped.
     */
    static final void pushSceneIcon(ScriptState state, int guard) {
        try {
            int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            ScriptRunner2.execute(DefinitionLookup.lookup(value, (byte) 6), LruCache2.renderTables[value >> 16], state, (short) -30294);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jj.lk(").append(')').toString());
        }
    }

    /**
     * Writes the shared reader's lookup result for the taken int back to the stack; the two size
     * adjustments cancel, so the stored size is unchanged.
     */
    static final void pushLookupResult(ScriptState state, byte mode) {
        try {
            int id = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = RecordReader.sharedReader.lookup.get(id, -1823322878);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jj.atd(").append(')').toString());
        }
    }

    /**
     * Calls resetItemState only when isNotZeroState returns false; otherwise it does nothing.
     */
    static final void ensureConnected(ScriptState state, int guard) {
        try {
            if (!HslColorState.isNotZeroState(-414731045)) {
                ModeFlag.resetItemState(-1387272195);
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, new StringBuilder().append("jj.akh(").append(')').toString());
        }
    }
}
