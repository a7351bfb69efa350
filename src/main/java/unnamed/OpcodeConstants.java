package unnamed;

/**
 * Holds opcode numbers as compile-time constants. The constructor always throws, so no instance
 * can be made.
 */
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

    /**
     * Error is not a RuntimeException, so it passes the handler below unwrapped.
     */
    OpcodeConstants() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException var2) {
            throw MapRegionLoader.wrapException(var2, "kh.<init>(" + ')');
        }
    }

    /**
     * Pops four ints: x, y, then the two alignments at offsets 2 and 3. The scroll offsets are
     * reset to 0. Both alignments are clamped to 0..4, so 7 becomes 4 and -2 becomes 0. When a
     * vertical value needs clamping, an unused value of 1 or more throws instead. Relayout must
     * run before the bounds update, which reads the new layout.
     */
    static final void loadStackParams(Widget var0, WidgetList var1, ScriptState var2, byte unused) {
        try {
            int var4 = var2.intStack[(var2.intStackSize -= -339551500) * -117934955];
            int var5 = var2.intStack[var2.intStackSize * -117934955 + 1];
            var0.zoomZ = var4 * -657668747;
            var0.posY = var5 * 1616484267;
            var0.scrollX = 0;
            var0.scrollY = 0;
            int var6 = var2.intStack[-117934955 * var2.intStackSize + 2];
            if (var6 < 0) {
                var6 = 0;
            } else if (var6 > 4) {
                var6 = 4;
            }

            int var7 = var2.intStack[-117934955 * var2.intStackSize + 3];
            if (var7 < 0) {
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                var7 = 0;
            } else if (var7 > 4) {
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                var7 = 4;
            }

            var0.alignX = (byte) var6;
            var0.alignY = (byte) var7;
            ArchiveLoader3.relayout(var0, 1481191054);
            NodeList.updateWidgetBounds(var1, var0, 1903980234);
            // Flags are applied only when the read-back flags are zero. With unused at 1 or more,
            // this path throws instead.
            if (var0.type * -1371795959 == 0) {
                if (unused >= 1) {
                    throw new IllegalStateException();
                }
                FeatureFlags.applyFlags(var1, var0, false, 248235178);
            }

        } catch (RuntimeException var8) {
            throw MapRegionLoader.wrapException(var8,
                    "kh.bz(" + ')');
        }
    }

    static final void compareStackValues(ScriptState var0, int unused) {
        try {
            // Pops two ints: a slot id and a key. The key's kind decides which stack receives the
            // result: strings go to objectStack, everything else to intStack.
            int var2 = var0.intStack[(var0.intStackSize -= 1977707898) * -117934955];
            int var3 = var0.intStack[var0.intStackSize * -117934955 + 1];

            SourceFile m = FrameKind.registry.getOrLoadChecked(var3, -2043405275);
            if (m.isSpecialChecked((byte) 40)) {
                // With this exact value, nothing is pushed even though two ints were popped.
                if (unused == 35725201) {
                    return;
                }

                var0.objectStack[(var0.objectStackSize -= 1049632545) * -611591393 - 1] = client.world.getLayer(-941327163).getSlot(var2, -1069770506).lookupString(var3, m.label, (byte) 102);
            } else {
                var0.intStack[(var0.intStackSize -= 1158629699) * -117934955 - 1] = client.world.getLayer(-844667909).getSlot(var2, -1069770506).lookupInt(var3, m.index * 315478319, -327342313);
            }

        } catch (RuntimeException var4) {
            throw MapRegionLoader.wrapException(var4,
                    "kh.acm(" + ')');
        }
    }

    /**
     * Built once and cached in PoolCache.cachedPools, so later calls return the same array. A def
     * is kept only when its priority is 0 or at least 24 and its size is at least 800x600. Size
     * class 2 allows only exactly 800x600, and class 1 allows up to 1024x768. For two defs of
     * equal size, the higher priority wins; on a tie, the first one stays.
     */
    public static WidgetDef[] sortedCandidates(byte unused) {
        try {
            if (null == PoolCache.cachedPools) {
                WidgetDef[] var1 = ArchiveLoader3.loadPools(CacheConfig.cachedSprite, 28298388);
                WidgetDef[] defsCopy = new WidgetDef[var1.length];
                int var3 = 0;

                int sizeClass = RecordReader.sharedReader.sceneHelper.getValue((byte) -111);

                // Only get eligible widget defs
                int var6;
                label9:
                for (var6 = 0; var6 < var1.length; ++var6) {
                    WidgetDef var7 = var1[var6];
                    if (1539439499 * var7.priority > 0) {
                        if (unused == 51) {
                            throw new IllegalStateException();
                        }
                        if (var7.priority * 1539439499 < 24)
                            continue;
                    }

                    if (var7.width * -1905827299 >= 800) {
                        if (unused == 51) {
                            throw new IllegalStateException();
                        }
                        if (var7.height * -2117560331 >= 600) {
                            if (2 == sizeClass) {
                                if (var7.width * -1905827299 > 800 || var7.height * -2117560331 > 600) {
                                    continue;
                                }
                            }

                            if (sizeClass == 1) {
                                if (var7.width * -1905827299 > 1024 || var7.height * -2117560331 > 768) {
                                    continue;
                                }
                            }

                            // A linear scan of the defs kept so far enforces one entry per width
                            // and height pair.
                            for (int var8 = 0; var8 < var3; ++var8) {
                                WidgetDef var9 = defsCopy[var8];
                                if (-1905827299 * var7.width == -1905827299 * var9.width && var9.height * -2117560331 == var7.height * -2117560331) {
                                    if (1539439499 * var7.priority > 1539439499 * var9.priority) {
                                        defsCopy[var8] = var7;
                                    }
                                    continue label9;
                                }
                            }

                            defsCopy[var3++] = var7;
                        }
                    }
                }

                PoolCache.cachedPools = new WidgetDef[var3];
                System.arraycopy(defsCopy, 0, PoolCache.cachedPools, 0, var3);
                var6 = PoolCache.cachedPools.length;
                int[] var10 = new int[var6];

                WidgetDef var12;
                for (int var11 = 0; var11 < var6; ++var11) {
                    if (unused == 51) {
                        throw new IllegalStateException();
                    }
                    var12 = PoolCache.cachedPools[var11];
                    // The sort key is area; for example 1024x768 gives 786432. Keys and defs are
                    // sorted together by sortParallel.
                    var10[var11] = -1905827299 * var12.width * (-2117560331 * var12.height);
                }

                SceneEntry.sortParallel(var10, PoolCache.cachedPools, -1916763555);
            }

            return PoolCache.cachedPools;
        } catch (RuntimeException var5) {
            throw MapRegionLoader.wrapException(var5,
                    "kh.gh(" + ')');
        }
    }

    /**
     * Pops one int into index and then re-lays out the widget.
     */
    static final void co(Widget var0, WidgetList var1, ScriptState var2, int unused) {
        try {
            var0.alpha = var2.intStack[(var2.intStackSize -= -1158629699) * -117934955] * 699906941;
            ArchiveLoader3.relayout(var0, 1481191054);
        } catch (RuntimeException var4) {
            throw MapRegionLoader.wrapException(var4, "kh.co(" + ')');
        }
    }

    /**
     * Pops one int and pushes bits 14 to 27 of it. For example, 49157 gives 3, because 49157 =
     * 3*16384 + 5.
     */
    static final void ub(ScriptState var0, int var1) {
        try {
            int var2 = var0.intStack[(var0.intStackSize -= -1158629699) * -117934955];
            var0.intStack[(var0.intStackSize -= 1158629699) * -117934955 - 1] = var2 >> 14 & 16383;
        } catch (RuntimeException var4) {
            throw MapRegionLoader.wrapException(var4, "kh.ub(" + ')');
        }
    }

    /**
     * Clears the four widget caches in a fixed order. No arguments are read.
     */
    public static void resetCaches(int unused) {
        try {
            Widget.fontCache.clear(1958831310);
            Widget.spriteCache.clear(2081488768);
            Widget.modelCache.clear(2068180548);
            Widget.imageCache.clear(1968783058);
        } catch (RuntimeException var2) {
            throw MapRegionLoader.wrapException(var2,
                    "kh.e(" + ')');
        }
    }

   // Script op 1035's component part: its code is not in this part of the program (AbsentScriptOp).
   static void setComponentCount(Widget widget, WidgetList list, ScriptState state, int guard) {
      throw new AbsentScriptOp(1035);
   }
}
