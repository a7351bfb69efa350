/*
 * Script handlers that act on widgets or push values back to the script stacks, plus a cached
 * candidate list of WidgetDefs. loadStackParams, co and setComponentCount read stack values for a
 * widget, while compareStackValues and ub push results back. sortedCandidates builds its list once
 * into PoolCache.cachedPools by filtering on priority and size, keeping one def per width and
 * height, and sorting by area. Later calls return that same array until the field is nulled
 * elsewhere. resetCaches clears the four Widget caches, and every handler rethrows a
 * RuntimeException through MapRegionLoader.wrapException.
 */
package unnamed;

public class OpcodeConstants {

    public static final int OP_ZERO = 0;
    public static final int OP_ONE = 1;
    public static final int OP_TWO = 2;
    public static final int OP_THREE = 3;
    public static final int OP_FOUR = 4;
    public static final int OP_FIVE = 5;
    public static final int OP_SIX = 6;
    public static final int OP_SEVEN = 7;
    public static final int OP_NINE = 9;
    public static final int OP_SEVENTEEN = 17;
    public static final int OP_EIGHTEEN = 18;
    public static final int OP_NINETEEN = 19;
    public static final int OP_TWENTY = 20;
    public static final int OP_FORTY_ONE = 41;
    public static final int OP_FORTY_TWO = 42;
    public static final int OP_FORTY_THREE = 43;
    public static final int OP_FORTY_FOUR = 44;
    public static final int OP_FORTY_FIVE = 45;
    public static final int OP_FORTY_SIX = 46;
    public static final int OP_NINETY_EIGHT = 98;
    public static final int OP_NINETY_NINE = 99;
    static AudioSource dispatcher;

    OpcodeConstants() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kh.<init>(" + ')');
        }
    }

    static final void loadStackParams(Widget widget, WidgetList list, ScriptState state, byte unused) {
        try {
            // Four consecutive slots are read from the adjusted base: the first two go through
            // multipliers into zoomZ and posY, the next two are alignments, and both scroll
            // offsets are zeroed.
            int x = state.intStack[(state.intStackSize -= -339551500) * -117934955];
            int y = state.intStack[state.intStackSize * -117934955 + 1];
            widget.zoomZ = x * -657668747;
            widget.posY = y * 1616484267;
            widget.scrollX = 0;
            widget.scrollY = 0;
            int alignX = state.intStack[-117934955 * state.intStackSize + 2];
            // alignX is clamped to 0..4, so -3 becomes 0 and 9 becomes 4.
            if (alignX < 0) {
                alignX = 0;
            } else if (alignX > 4) {
                alignX = 4;
            }

            int alignY = state.intStack[-117934955 * state.intStackSize + 3];
            if (alignY < 0) {
                // alignY is clamped to the same 0..4 range, but a guard byte of 1 or more makes an
                // out-of-range value throw IllegalStateException instead, which the catch below
                // wraps.
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                alignY = 0;
            } else if (alignY > 4) {
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                alignY = 4;
            }

            widget.alignX = (byte) alignX;
            widget.alignY = (byte) alignY;
            // Relayout runs first and bounds are updated against the list next; flags are applied
            // last, and only when the widget's type, read through its multiplier, is 0.
            ArchiveLoader3.relayout(widget, 1481191054);
            NodeList.updateWidgetBounds(list, widget, 1903980234);
            if (widget.type * -1371795959 == 0) {
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                FeatureFlags.applyFlags(list, widget, false, 248235178);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e,
                    "kh.bz(" + ')');
        }
    }

    static final void compareStackValues(ScriptState state, int unused) {
        try {
            // Two consecutive slots are read: the slot id and then the key whose definition
            // decides the result type.
            int slotId = state.intStack[(state.intStackSize -= 1977707898) * -117934955];
            int key = state.intStack[state.intStackSize * -117934955 + 1];

            SourceFile keyDef = FrameKind.registry.getOrLoadChecked(key, -2043405275);
            // The definition's check picks the path: true pushes a string looked up by label onto
            // objectStack, false pushes an int looked up by the definition's index onto intStack.
            if (keyDef.isSpecialChecked((byte) 40)) {
                // With guard 35725201 the string path returns without pushing anything.
                if (unused == 35725201) {
                    return;
                }

                state.objectStack[(state.objectStackSize -= 1049632545) * -611591393 - 1] = client.world.getLayer(-941327163).getSlot(slotId, -1069770506).lookupString(key, keyDef.label, (byte) 102);
            } else {
                state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.world.getLayer(-844667909).getSlot(slotId, -1069770506).lookupInt(key, keyDef.index * 315478319, -327342313);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e,
                    "kh.acm(" + ')');
        }
    }

    public static WidgetDef[] sortedCandidates(byte unused) {
        try {
            // The list is built only while cachedPools is null; every later call skips straight to
            // the return.
            if (null == PoolCache.cachedPools) {
                WidgetDef[] defs = ArchiveLoader3.loadPools(CacheConfig.cachedSprite, 28298388);
                WidgetDef[] defsCopy = new WidgetDef[defs.length];
                int keptCount = 0;

                // sizeClass picks the upper size cap applied below: 2 caps at 800x600, 1 caps at
                // 1024x768, and any other value sets no cap.
                int sizeClass = RecordReader.sharedReader.sceneHelper.getValue((byte) -111);

                // Only get eligible widget defs
                int n;
                label9:
                for (n = 0; n < defs.length; ++n) {
                    WidgetDef def = defs[n];
                    // A positive priority below 24 is skipped, while 0 or a negative priority
                    // passes, so priority 10 is dropped and 0 or 30 are kept.
                    if (1539439499 * def.priority > 0) {
                        if (unused == 51) {
                            throw new IllegalStateException();
                        }
                        if (def.priority * 1539439499 < 24)
                            continue;
                    }

                    // Only defs at least 800 wide and 600 high go on; with sizeClass 2 only
                    // exactly 800x600 survives, and with sizeClass 1 a 1280x1024 def is dropped.
                    if (def.width * -1905827299 >= 800) {
                        if (unused == 51) {
                            throw new IllegalStateException();
                        }
                        if (def.height * -2117560331 >= 600) {
                            if (2 == sizeClass) {
                                if (def.width * -1905827299 > 800 || def.height * -2117560331 > 600) {
                                    continue;
                                }
                            }

                            if (sizeClass == 1) {
                                if (def.width * -1905827299 > 1024 || def.height * -2117560331 > 768) {
                                    continue;
                                }
                            }

                            // Defs with the same width and height as a kept one are merged: a
                            // higher priority replaces the kept def, a tie keeps the earlier one,
                            // and continue label9 moves on to the next def either way.
                            for (int j = 0; j < keptCount; ++j) {
                                WidgetDef kept = defsCopy[j];
                                if (-1905827299 * def.width == -1905827299 * kept.width && kept.height * -2117560331 == def.height * -2117560331) {
                                    if (1539439499 * def.priority > 1539439499 * kept.priority) {
                                        defsCopy[j] = def;
                                    }
                                    continue label9;
                                }
                            }

                            defsCopy[keptCount++] = def;
                        }
                    }
                }

                // The scratch array is trimmed to keptCount entries, so an empty result leaves a
                // zero-length cached array rather than null.
                PoolCache.cachedPools = new WidgetDef[keptCount];
                System.arraycopy(defsCopy, 0, PoolCache.cachedPools, 0, keptCount);
                n = PoolCache.cachedPools.length;
                int[] areas = new int[n];

                WidgetDef def;
                for (int i = 0; i < n; ++i) {
                    if (unused == 51) {
                        throw new IllegalStateException();
                    }
                    def = PoolCache.cachedPools[i];
                    // The area is width times height, each read through its multiplier, as an int:
                    // 1024x768 gives 786432.
                    areas[i] = -1905827299 * def.width * (-2117560331 * def.height);
                }

                // sortParallel reorders the cached defs together with their areas, so index i in
                // both arrays still refers to the same def.
                SceneEntry.sortParallel(areas, PoolCache.cachedPools, -1916763555);
            }

            return PoolCache.cachedPools;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e,
                    "kh.gh(" + ')');
        }
    }

    static final void co(Widget widget, WidgetList list, ScriptState state, int unused) {
        try {
            // One slot is read, multiplied and stored as alpha, then relayout runs so the change
            // takes effect.
            widget.alpha = state.intStack[(state.intStackSize -= -1158629699) * -117934955] * 699906941;
            ArchiveLoader3.relayout(widget, 1481191054);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kh.co(" + ')');
        }
    }

    static final void ub(ScriptState state, int guard) {
        try {
            int packed = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            // Bits 14 to 27 of the read value are pushed back: packed = 3 * 16384 + 5 gives 3.
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = packed >> 14 & 16383;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "kh.ub(" + ')');
        }
    }

    public static void resetCaches(int unused) {
        try {
            // The font, sprite, model and image caches are cleared in that order; the argument is
            // ignored.
            Widget.fontCache.clear(1958831310);
            Widget.spriteCache.clear(2081488768);
            Widget.modelCache.clear(2068180548);
            Widget.imageCache.clear(1968783058);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e,
                    "kh.e(" + ')');
        }
    }

   // Script op 1035's component part: its code is not in this part of the program (AbsentScriptOp).
   static void setComponentCount(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(1035);
   }
}
