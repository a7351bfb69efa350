/*
 * Defines three fixed identifier constants with lookups that map an encoded id back to a constant,
 * plus static helpers. The helpers run scripts, take values from or put values on the stacks of a
 * ScriptState, and copy rectangular blocks between pixel arrays. Every helper wraps a
 * RuntimeException through MapRegionLoader.wrapException with a short tag, so failures surface in
 * one form.
 */
package unnamed;

public class IdEnum {
    int value;
    static final IdEnum NONE = new IdEnum(0);
    static final IdEnum FIRST = new IdEnum(1);
    static final IdEnum SECOND = new IdEnum(2);

    /**
     * The stored value is the argument times a fixed factor, so it must be scaled again before it
     * is compared with a plain id.
     */
    IdEnum(int val) {
        try {
            this.value = val * -732180617;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.<init>(" + ')');
        }
    }

    /**
     * Each constant's stored value is scaled and compared with id in the order NONE, FIRST,
     * SECOND, and the first match wins. Any id matching none of the three yields null, so callers
     * must handle a missing constant.
     */
    static IdEnum fromId(int id) {
        if(769374791 * NONE.value == id) {
            return NONE;
        } else if (769374791 * FIRST.value == id) {
            return FIRST;
        } else if (id == SECOND.value * 769374791) {
            return SECOND;
        } else {
            return null;
        }
    }

    /**
     * Same comparisons and null result as fromId.
     */
    static IdEnum findById(int id) {
        if(769374791 * NONE.value == id) {
            return NONE;
        } else if (769374791 * FIRST.value == id) {
            return FIRST;
        } else if (id == SECOND.value * 769374791) {
            return SECOND;
        } else {
            return null;
        }
    }

    /**
     * flags is not read. The frame returned by ItemRecord.pushFrame is passed to
     * ScriptRunner.execute together with the mode and the coordinates.
     */
    public static void drawWithParams(ClientMode clientMode, int x, int y, int flags) {
        try {
            ScriptRunner.execute(clientMode, x, y, ItemRecord.pushFrame(51762546), (byte) 31);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.h(" + ')');
        }
    }

    static final void runWidgetScript(ScriptState target, int unused) {
        try {
            // Adjusts the scaled size field and reads the slot at the resulting position, taking
            // the top int as the id.
            int id = target.intStack[(target.intStackSize -= -1158629699) * -117934955];
            // The high 16 bits of the id select the render table. For example, id 0x00050003 >> 16
            // gives entry 5, while the full id goes to DefinitionLookup.lookup.
            EffectDefinition.execStringToEb(DefinitionLookup.lookup(id, (byte) 29), LruCache2.renderTables[id >> 16], target, 1908503461);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.lx(" + ')');
        }
    }

    static final void pushPlayerId(ScriptState target, int unused) {
        try {
            // The size is adjusted first and the slot just below the new size receives the value,
            // so it ends up on top.
            target.intStack[(target.intStackSize -= 1158629699) * -117934955 - 1] = target.context.freeIndex * 1007787679;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.zh(" + ')');
        }
    }

    static final void printString(ScriptState target, byte unused) {
        try {
            // The top object is cast to String, so any other type fails with a ClassCastException
            // that is wrapped like any other failure.
            Printer.print((String) target.objectStack[(target.objectStackSize -= -1049632545) * -611591393], -1158629699);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.akp(" + ')');
        }
    }

    static void copyPixelArray(int srcWidth, int dstWidth, int[] srcColors, int[] dstColors, float[] srcTransparency, float[] dstTransparency, int srcX, int srcY, int dstX, int dstY, int width, int height, byte check) {
        try {
            // Both arrays are row-major, so a pixel at column x and row y sits at x + y * width in
            // its own array.
            int srcIdx = srcX + srcY * srcWidth;
            int dstIdx = dstY * dstWidth + dstX;
            // After a row is copied the index has moved by width, and the wrap adds the rest of
            // the row. For example, with srcWidth 10 and width 4 the index moves 4 and then 6,
            // reaching the same column one row down.
            int srcWrap = srcWidth - width;
            int dstWrap = dstWidth - width;
            int row;
            int rowEnd;
            // without colours only transparency is copied
            if(null == srcColors) {
                // When check is zero or negative, the method returns before any row is copied.
                for(row = 0; row < height; ++row) {
                    if(check <= 0) {
                        return;
                    }

                    rowEnd = srcIdx + width;

                    while(srcIdx < rowEnd) {
                        if (check <= 0) {
                            throw new IllegalStateException();
                        }

                        dstTransparency[dstIdx++] = srcTransparency[srcIdx++];
                    }

                    srcIdx += srcWrap;
                    dstIdx += dstWrap;
                }
            } else if(null == srcTransparency) {
                for(row = 0; row < height; ++row) {
                    if (check <= 0) {
                        return;
                    }

                    rowEnd = srcIdx + width;

                    while(srcIdx < rowEnd) {
                        dstColors[dstIdx++] = srcColors[srcIdx++];
                    }

                    srcIdx += srcWrap;
                    dstIdx += dstWrap;
                }
            } else {
                // Copies both planes; the destination arrays must be at least as large as the
                // rectangle they receive.
                for(row = 0; row < height; ++row) {
                    if(check <= 0) {
                        return;
                    }

                    rowEnd = srcIdx + width;

                    while(srcIdx < rowEnd) {
                        dstColors[dstIdx] = srcColors[srcIdx];
                        dstTransparency[dstIdx++] = srcTransparency[srcIdx++];
                    }

                    srcIdx += srcWrap;
                    dstIdx += dstWrap;
                }
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "gr.as(" + ')');
        }
    }
}
