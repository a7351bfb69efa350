package unnamed;

import java.awt.Component;
import java.util.Stack;

/**
 * The eighteen loading stages, built once in the static initializer and run in id order by
 * GameStateManager. Each carries a primary and a fallback text set, the percent the bar starts at
 * (group) and ends at (limit), and wrapping and clamped flags. MODE_0 opens the cache; 1 loads the
 * music, 2 creates and 3 loads the assets, 4 starts the music, 5 opens the archives and 6 waits
 * for them, 7 loads the audio defaults, 8 builds the title screen; 9 loads the defaults, 10 creates
 * the loaders, 11 loads the sprites, 12 sets up the scripts, 13 finishes the loaders, 14 loads the
 * start region, 15 applies the graphics settings, 16 shuts the loader down and 17 is done.
 */
public class DisplayMode {

    public final int id;
    final int group;
    final ChatPrefixes fallback;
    final boolean wrapping;
    final ChatPrefixes primary;
    final boolean clamped;
    final int limit;
    static final DisplayMode MODE_5;
    static final DisplayMode MODE_1;
    static final DisplayMode MODE_4;
    static final DisplayMode MODE_10;
    static final DisplayMode MODE_14;
    static final DisplayMode MODE_6;
    static final DisplayMode MODE_9;
    public static boolean enabled;
    static final DisplayMode MODE_2;
    static final DisplayMode MODE_13;
    static final DisplayMode MODE_16;
    static final DisplayMode MODE_0;
    static final DisplayMode MODE_8;
    static final DisplayMode MODE_12;
    static final DisplayMode MODE_7;
    static final DisplayMode MODE_3;
    static final DisplayMode MODE_15;
    static final DisplayMode MODE_17;
    static final DisplayMode MODE_11;
    public static SharedResource sharedResource;

    /**
     * Wraps the component in a ComponentView. A runtime failure is rethrown through
     * MapRegionLoader.wrapException with this method's label, and guard is not read.
     */
    public static View createView(Component component, int guard) {
        try {
            return new ComponentView(component);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.o(" + ')');
        }
    }

    /**
     * Builds a new array on every call, ordered by id, so a caller can change it without touching
     * the constants.
     */
    static DisplayMode[] allValues() {
        return new DisplayMode[]{MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9, MODE_10, MODE_11, MODE_12, MODE_13, MODE_14, MODE_15, MODE_16, MODE_17};
    }

    static {
        // Modes 0 to 8 use the standard prefixes and modes 9 to 17 the alternate ones. MODE_6 and
        // MODE_9 are the only modes with clamped set.
        MODE_0 = new DisplayMode(0, ChatPrefixes.standard, 2);
        MODE_1 = new DisplayMode(1, ChatPrefixes.standard, ChatPrefixes.standard, 2, 3);
        MODE_2 = new DisplayMode(2, ChatPrefixes.standard, 3);
        MODE_3 = new DisplayMode(3, ChatPrefixes.standard, ChatPrefixes.standard, 3, 4);
        MODE_4 = new DisplayMode(4, ChatPrefixes.standard, 4);
        MODE_5 = new DisplayMode(5, ChatPrefixes.standard, ChatPrefixes.standard, 4, 5);
        MODE_6 = new DisplayMode(6, ChatPrefixes.standard, ChatPrefixes.standard, 5, 98, true, true);
        MODE_7 = new DisplayMode(7, ChatPrefixes.standard, 99);
        MODE_8 = new DisplayMode(8, ChatPrefixes.standard, 100);
        MODE_9 = new DisplayMode(9, ChatPrefixes.alternate, ChatPrefixes.alternate, 0, 92, true, true);
        MODE_10 = new DisplayMode(10, ChatPrefixes.alternate, ChatPrefixes.alternate, 92, 93);
        MODE_11 = new DisplayMode(11, ChatPrefixes.alternate, ChatPrefixes.alternate, 94, 95);
        MODE_12 = new DisplayMode(12, ChatPrefixes.alternate, ChatPrefixes.alternate, 96, 97);
        MODE_13 = new DisplayMode(13, ChatPrefixes.alternate, 97);
        MODE_14 = new DisplayMode(14, ChatPrefixes.alternate, 97);
        MODE_15 = new DisplayMode(15, ChatPrefixes.alternate, 100);
        MODE_16 = new DisplayMode(16, ChatPrefixes.alternate, 100);
        MODE_17 = new DisplayMode(17, ChatPrefixes.alternate, 100);
    }

    /**
     * One prefix set is used for both primary and fallback, and one bound for both group and
     * limit, with wrapping on and clamped off. Example: MODE_7 gets group 99 and limit 99.
     */
    DisplayMode(int index, ChatPrefixes prefix, int bound) {
        this(index, prefix, prefix, bound, bound, true, false);
    }

    static DisplayMode[] copyValues() {
        return new DisplayMode[]{MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9, MODE_10, MODE_11, MODE_12, MODE_13, MODE_14, MODE_15, MODE_16, MODE_17};
    }

    /**
     * Locks the current stack object, then swaps in a new empty one. A thread that locks
     * NodePool.pool afterwards gets the new object's monitor, not the old one.
     */
    public static void clearStack(int guard) {
        try {
            synchronized (NodePool.pool) {
                NodePool.pool = new Stack<>();
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.t(" + ')');
        }
    }

    /**
     * Uses the secondary frame when state.secondary is set, otherwise the primary, and applies
     * mainBuffer to that frame's widget and component.
     */
    static final void flushPending(ScriptState state, int guard) {
        try {
            ScriptFrame frame = state.secondary ? state.secondaryFrame : state.primaryFrame;
            mainBuffer.applyToComponent(frame.widget, frame.widgetList, state, -32885399);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.em(" + ')');
        }
    }

    /**
     * The two stack-size adjustments cancel, so the size is unchanged after the call. The value is
     * cast to char before lowering, so only its low 16 bits count.
     */
    static final void toLowerCaseStack(ScriptState state, int guard) {
        try {
            char character = (char) state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = Character.toLowerCase(character);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.abs(" + ')');
        }
    }

    static DisplayMode[] valuesAt(int guard) {
        try {
            return new DisplayMode[]{MODE_0, MODE_1, MODE_2, MODE_3, MODE_4, MODE_5, MODE_6, MODE_7, MODE_8, MODE_9, MODE_10, MODE_11, MODE_12, MODE_13, MODE_14, MODE_15, MODE_16, MODE_17};
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.o(" + ')');
        }
    }

    /**
     * Returns at once when the definition's client code is 0. Only codes 5 and 6 change client
     * state, and a guard at or above 1225671807 skips that change.
     */
    static final void applyVarUpdate(int varId, int guard) {
        try {
            SceneObjectDraw.flushPending(-2067430214);
            int clientCode = ((ParamKey) DefinitionRegistry.registry.findEntry(varId, 423096624)).clientCode * -350643015;
            if (0 == clientCode) {
                return;
            }

            int value = PacketType.current.getValue(DefinitionRegistry.registry.findEntry(varId, 423096624), -1910724187);
            if (5 == clientCode) {
                if (guard >= 1225671807) {
                    return;
                }

                client.dialogMode = value * 1106655207;
            }

            if (6 == clientCode) {
                if (guard >= 1225671807) {
                    return;
                }

                client.effectVolume = -34532639 * value;
            }
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.lr(" + ')');
        }
    }

    DisplayMode(int index, ChatPrefixes primary, ChatPrefixes fallback, int group, int limit) {
        this(index, primary, fallback, group, limit, true, false);
    }

    /**
     * id, group and limit are stored multiplied by constants, so the raw field values differ from
     * the arguments passed in.
     */
    DisplayMode(int index, ChatPrefixes primary, ChatPrefixes fallback, int group, int limit, boolean wrapping, boolean clamped) {
        try {
            this.id = index * 1932424045;
            this.primary = primary;
            this.fallback = fallback;
            this.group = group * 612296083;
            this.limit = limit * -1251957637;
            this.wrapping = wrapping;
            this.clamped = clamped;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "lw.<init>(" + ')');
        }
    }

    /** What script op 1052 (flushPending) applies to the active frame's component. */
    static final ComponentBuffer mainBuffer = new ComponentBuffer();
}
