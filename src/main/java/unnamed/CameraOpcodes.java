/*
 * Script handlers that take values from a ScriptState's stacks and pass them on to camera or
 * widget state. setCameraPosition reads four ints and builds a pooled Point2 from the first three.
 * It turns each -1 into an unbounded axis and hands the point to Hardware.resolver as bounds, with
 * the fourth value as a speed, before releasing the point. resetCamera only forwards to
 * ConfigSource.reset. setTextFromStack builds a text listener for a widget from a format string on
 * objectStack. Each handler rethrows any RuntimeException through MapRegionLoader.wrapException,
 * tagged with a short method label.
 */
package unnamed;

public class CameraOpcodes {
    public static final int OP_ONE = 1;
    public static final int OP_TWO = 2;
    public static final int OP_THREE = 3;
    public static final int OP_FOUR = 4;
    public static final int OP_FIVE = 5;
    public static final int OP_SIX = 6;
    public static final int OP_SEVEN = 7;
    public static final int OP_EIGHT = 8;
    public static final int OP_NINE = 9;
    public static final int OP_TEN = 10;
    public static final int OP_ELEVEN = 11;
    public static final int OP_TWELVE = 12;
    public static final int OP_THIRTEEN = 13;
    public static final int OP_FOURTEEN = 14;
    public static final int OP_FIFTEEN = 15;
    public static final int OP_SIXTEEN = 16;
    public static final int OP_SEVENTEEN = 17;
    public static final int OP_EIGHTEEN = 18;
    public static final int OP_TWENTY_ZERO = 20;
    public static final int OP_TWENTY_ONE = 21;
    public static final int OP_TWENTY_TWO = 22;
    public static final int OP_TWENTY_THREE = 23;
    public static final int OP_TWENTY_FOUR = 24;
    public static final int OP_TWENTY_FIVE = 25;
    public static final int OP_TWENTY_SIX = 26;
    static final int OP_TWENTY_SEVEN = 27;
    public static final int OP_TWENTY_EIGHT = 28;
    public static final int OP_TWENTY_NINE = 29;
    public static final int OP_THIRTY = 30;
    public static final int OP_THIRTY_ONE = 31;
    public static final int OP_THIRTY_TWO = 32;
    public static final int OP_THIRTY_THREE = 33;
    public static final int OP_THIRTY_FOUR = 34;
    public static final int OP_THIRTY_FIVE = 35;
    public static final int OP_THIRTY_SIX = 36;
    public static final int OP_THIRTY_SEVEN = 37;
    public static final int OP_THIRTY_EIGHT = 38;
    public static final int OP_THIRTY_NINE = 39;
    public static final int OP_FORTY = 40;
    public static final int OP_FORTY_ONE = 41;

    /**
     * The constructor always throws: the Error is not a RuntimeException, so it escapes the catch
     * and no instance can be created.
     */
    CameraOpcodes() throws Throwable {
        try {
            throw new Error();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ki.<init>(" + ')');
        }
    }

    static final void setCameraPosition(ScriptState script, int guard) throws CameraException {
        try {
            // The stack size field is changed in place before the index is computed, and the next
            // three reads use offsets +1, +2 and +3 from that same base, so the four values come
            // from consecutive slots.
            int x = script.intStack[(script.intStackSize -= -339551500) * -117934955];
            int y = script.intStack[script.intStackSize * -117934955 + 1];
            int z = script.intStack[script.intStackSize * -117934955 + 2];
            int speed = script.intStack[-117934955 * script.intStackSize + 3];
            Point2 limits = Point2.of(x, y, z);
            // A -1 on any axis means no limit on that axis and becomes Float.POSITIVE_INFINITY, so
            // input (100, -1, 50) yields bounds (100, inf, 50).
            if (-1.0F == limits.x) {
                limits.x = Float.POSITIVE_INFINITY;
            }

            if (limits.y == -1.0F) {
                // The guard is checked only on the path where y is -1, so a wrong guard goes
                // unnoticed when y has a real value.
                if (guard != 2027179494) {
                    throw new IllegalStateException();
                }

                limits.y = Float.POSITIVE_INFINITY;
            }

            if (-1.0F == limits.z) {
                limits.z = Float.POSITIVE_INFINITY;
            }

            // Bounds are set before speed, and both are set before release, so the resolver
            // receives the point while it is still held.
            Hardware.resolver.setBounds(limits, (byte) 7);
            // Float division by 1000 scales the integer, so 2500 becomes 2.5F and 0 becomes 0.0F.
            Hardware.resolver.setSpeed(speed / 1000.0F, -224351027);
            limits.release();
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e,
                    "ki.ajf(" + ')');
        }
    }

    static final void resetCamera(ScriptState unused, int unused1) {
        try {
            // Both parameters are ignored; the reset takes no script input.
            ConfigSource.reset(1610666615);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ki.alo(" + ')');
        }
    }

    static final void setTextFromStack(Widget widget, WidgetList list, ScriptState scriptState, int _unused) {
        try {
            // The adjusted objectStackSize, multiplied, gives the slot the format string is read
            // from; a non-String there fails the cast and is wrapped below.
            String format = (String) scriptState.objectStack[(scriptState.objectStackSize -= -1049632545) * -611591393];
            // When readIntArray returns non-null for this format, the format's last character is
            // dropped before popArgs parses it, so a 5-character format becomes its first 4; an
            // empty format would make substring throw.
            if (ChannelSampler.readIntArray(format, scriptState, (byte) -68) != null) {
                format = format.substring(0, format.length() - 1);
            }

            widget.textListener = ScriptOps3.popArgs(format, scriptState, -1162104649);
            // hasListener is set only after popArgs has returned, so a failure in popArgs leaves
            // both fields unchanged.
            widget.hasListener = true;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ki.ln(" + ')');
        }
    }

}
