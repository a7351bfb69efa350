/*
 * Defines a node with a one-byte type code and references to a next node, path walkers, entities,
 * an anchor and short offsets, plus static handlers that work on a ScriptState's int stack. The
 * handlers move the encoded intStackSize to push or take values, write a retexture into a widget's
 * model override, or return a mode.
 */
package unnamed;

public class ScriptNode {
    public PathWalker headAmt;
    public ScriptNode nextNode;
    public PathWalker tailAmt;
    short offsetV;
    public FixedEntity paramList;
    public byte typeCode;
    public MovingEntity bindingB;
    Anchor anchor;
    public PoolNode resource;
    short offsetH;
    short minOffset;
    short maxOffset;
    public FixedEntity secondList;

    public ScriptNode(int type) {
        try {
            // Keeps only the low eight bits of type, so 300 is stored as 44 and 200 as -56.
            this.typeCode = (byte) type;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qe.<init>(" + ')');
        }
    }

    /**
     * Grows the stack by one slot and writes 1 there when the decoded client.cameraYaw equals the
     * target's id, otherwise 0. On a match with guard at least -744865189, it returns after the
     * size change but before the write.
     */
    static final void pushEqualsResult(ScriptState state, int guard) {
        try {
            int[] stack = state.intStack;
            int index = (state.intStackSize -= 1158629699) * -117934955 - 1;
            int result;
            if (client.cameraYaw * -874454329 == state.target.getId(1466729432)) {
                if (guard >= -744865189)
                    return;

                result = 1;
            } else {
                result = 0;
            }

            stack[index] = result;

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qe.aud(" + ')');
        }
    }

    /**
     * Takes the value first and then a one-based slot, so slot 1 becomes index 0. The widget's
     * decoded modelType must be 6 or 2. The model override is created on first use and its
     * cacheKey is stamped from the current time.
     */
    static final void setShortArrayElement(Widget widget, ScriptState state, byte guard) {
        try {
            int value = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            int slot = state.intStack[(state.intStackSize -= -1158629699) * -117934955] - 1;
            int mappedSlot = slot;
            if (-1124996795 * widget.modelType != 6 && -1124996795 * widget.modelType != 2) {
                throw new RuntimeException("");
            }

            ScriptDefinition definition = Renderer.defaultBuffer.getDefinition(-448061679 * widget.objectId, (short) -22101);
            if (widget.customModel == null) {
                widget.customModel = new ModelOverride(definition, 6 == widget.modelType * -1124996795);
            }

            widget.customModel.cacheKey = AppletContext.currentTime(-1035467641) * 286470283534446593L;
            // A slot map, when present, translates the script's slot; out-of-range slots fail.
            label100:
            {
                if (definition.maskIndexB != null) {
                    if (slot >= 0) {
                        if (slot < definition.maskIndexB.length) {
                            mappedSlot = definition.maskIndexB[slot];
                            break label100;
                        }

                        // Only a slot past the end of the map with guard 0 returns quietly; a
                        // negative slot always throws.
                        if (guard == 0) {
                            return;
                        }
                    }

                    throw new RuntimeException("");
                }
            }

            // The mapped slot must fall inside retextureFrom; the value is cast to short, so 70000
            // is stored as 4464.
            if (null != definition.retextureFrom && mappedSlot >= 0 && mappedSlot < definition.retextureFrom.length) {
                widget.customModel.retextures[mappedSlot] = (short) value;
                ArchiveLoader3.markDirty(widget, 1481191054);
                return;
            }

            throw new RuntimeException("");
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qe.qs(" + ')');
        }
    }

    /**
     * Falls back to ModeKind.NEG_TWO when MenuSlot.current is null, so callers never receive null.
     */
    public static ModeKind defaultOrCurrent(int guard) {
        try {
            if (null == MenuSlot.current) {
                return ModeKind.NEG_TWO;
            }

            return MenuSlot.current;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qe.r(" + ')');
        }
    }

    static final void pushNegativeOne(ScriptState state, int guard) {
        try {
            // Uses the same size step as pushEqualsResult and writes -1 into the new top slot.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = -1;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "qe.afn(" + ')');
        }
    }
}
