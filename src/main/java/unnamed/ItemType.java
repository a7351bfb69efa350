/*
 * Defines 31 fixed item types, each holding a scaled ordinal and a scaled code, with four
 * interchangeable ways to list them and three interchangeable lookups by code. values, allValues,
 * listValues and entries each build a fresh array holding all 31 constants in one order, so a
 * caller may change its copy freely. forCode, forCodeAlt and fromCode scan the array from
 * WindowManager.allCodes and return the first type whose code, read back through a second
 * multiplier, equals the argument, or null. Two script helpers push a value onto a ScriptState int
 * stack.
 */
package unnamed;

public class ItemType {

    static final ItemType KIND_10;
    static final ItemType KIND_17;
    static final ItemType KIND_40;
    static final ItemType KIND_3;
    static final ItemType KIND_21;
    /**
     * KIND_50 and KIND_EMPTY are initialised at their declarations, which run before the static
     * block because static initialisers execute in text order; every constant is set once the
     * class is loaded.
     */
    static final ItemType KIND_50 = new ItemType(16, 50);

    static final ItemType KIND_1;
    static final ItemType KIND_12;
    static final ItemType KIND_11;
    static final ItemType KIND_51;
    static final ItemType KIND_255;
    static final ItemType KIND_60;
    static final ItemType KIND_42;
    static final ItemType KIND_2;
    static final ItemType KIND_16;
    static final ItemType KIND_22;
    static final ItemType KIND_14;
    static final ItemType KIND_61;
    static final ItemType KIND_30;
    static final ItemType KIND_13;
    static final ItemType KIND_31;
    static final ItemType KIND_52;
    static final ItemType KIND_43;
    static final ItemType KIND_32;
    static final ItemType KIND_70;
    static final ItemType KIND_33;
    static final ItemType KIND_53;
    static final ItemType KIND_15;
    static final ItemType KIND_20;

    // stored multiplied by a constant factor
    public final int ordinal;
    static final ItemType KIND_41;
    static final ItemType KIND_EMPTY = new ItemType(7, 0);

    // stored multiplied by a constant factor
    int code;

    static {
        // The ordinal arguments given here and to KIND_50 and KIND_EMPTY cover 0 through 30 once
        // each. The codes are sparse: 0, 1 to 3, 10 to 17, 20 to 22, 30 to 33, 40 to 43, 50 to 53,
        // 60, 61, 70 and 255.
        KIND_255 = new ItemType(12, 255);

        KIND_20 = new ItemType(14, 20);
        KIND_1 = new ItemType(20, 1);
        KIND_21 = new ItemType(11, 21);
        KIND_22 = new ItemType(21, 22);
        KIND_41 = new ItemType(1, 41);
        KIND_42 = new ItemType(5, 42);
        KIND_43 = new ItemType(4, 43);
        KIND_60 = new ItemType(6, 60);
        KIND_61 = new ItemType(26, 61);
        KIND_52 = new ItemType(18, 52);
        KIND_53 = new ItemType(30, 53);
        KIND_3 = new ItemType(0, 3);
        KIND_30 = new ItemType(15, 30);
        KIND_31 = new ItemType(17, 31);
        KIND_32 = new ItemType(2, 32);
        KIND_14 = new ItemType(9, 14);
        KIND_15 = new ItemType(8, 15);
        KIND_16 = new ItemType(19, 16);
        KIND_17 = new ItemType(27, 17);
        KIND_13 = new ItemType(23, 13);
        KIND_10 = new ItemType(13, 10);
        KIND_11 = new ItemType(28, 11);
        KIND_12 = new ItemType(25, 12);
        KIND_2 = new ItemType(24, 2);
        KIND_33 = new ItemType(29, 33);
        KIND_40 = new ItemType(22, 40);
        KIND_70 = new ItemType(10, 70);
        KIND_51 = new ItemType(3, 51);
    }

    static ItemType[] values() {
        // The order here follows neither the ordinal nor the code; index 6 holds KIND_EMPTY and
        // index 30 holds KIND_42.
        return new ItemType[] {
                KIND_52, KIND_20, KIND_255, KIND_10,
                KIND_2, KIND_40, KIND_EMPTY, KIND_32,
                KIND_16, KIND_30, KIND_51, KIND_1,
                KIND_21, KIND_15, KIND_12, KIND_3,
                KIND_14, KIND_61, KIND_43, KIND_53,
                KIND_41, KIND_13, KIND_17, KIND_50,
                KIND_60, KIND_31, KIND_11, KIND_22,
                KIND_33, KIND_70, KIND_42
        };
    }

    static ItemType[] allValues() {
        // Same 31 constants in the same order as values(), in a new array on each call.
        return new ItemType[] {
                KIND_52, KIND_20, KIND_255, KIND_10,
                KIND_2, KIND_40, KIND_EMPTY, KIND_32,
                KIND_16, KIND_30, KIND_51, KIND_1,
                KIND_21, KIND_15, KIND_12, KIND_3,
                KIND_14, KIND_61, KIND_43, KIND_53,
                KIND_41, KIND_13, KIND_17, KIND_50,
                KIND_60, KIND_31, KIND_11, KIND_22,
                KIND_33, KIND_70, KIND_42
        };
    }

    static ItemType[] listValues() {
        // Same contents and order as values().
        return new ItemType[] {
                KIND_52, KIND_20, KIND_255, KIND_10,
                KIND_2, KIND_40, KIND_EMPTY, KIND_32,
                KIND_16, KIND_30, KIND_51, KIND_1,
                KIND_21, KIND_15, KIND_12, KIND_3,
                KIND_14, KIND_61, KIND_43, KIND_53,
                KIND_41, KIND_13, KIND_17, KIND_50,
                KIND_60, KIND_31, KIND_11, KIND_22,
                KIND_33, KIND_70, KIND_42
        };
    }

    static ItemType[] entries() {
        // Same contents and order as values().
        return new ItemType[] {
                KIND_52, KIND_20, KIND_255, KIND_10,
                KIND_2, KIND_40, KIND_EMPTY, KIND_32,
                KIND_16, KIND_30, KIND_51, KIND_1,
                KIND_21, KIND_15, KIND_12, KIND_3,
                KIND_14, KIND_61, KIND_43, KIND_53,
                KIND_41, KIND_13, KIND_17, KIND_50,
                KIND_60, KIND_31, KIND_11, KIND_22,
                KIND_33, KIND_70, KIND_42
        };
    }

    ItemType(int ordinal, int code) {
        try {
            this.ordinal = ordinal * -1780231277;
            this.code = code * 500073595;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("zb.<init>(").append(')').toString());
        }
    }

    /**
     * Does a linear scan in which each stored code is multiplied by a second constant before
     * comparison, and the first hit wins. An unknown code yields null, so callers must check the
     * result before using it.
     */
    public static ItemType forCode(int typeCode) {
        ItemType[] types = WindowManager.allCodes((byte) -108);
        for (ItemType t : types) {
            if (typeCode == t.code * -1048003917) {
                return t;
            }
        }
        return null;
    }

    /**
     * Same scan as forCode; only the byte passed to WindowManager.allCodes differs.
     */
    public static ItemType forCodeAlt(int typeCode) {
        ItemType[] types = WindowManager.allCodes((byte) -18);

        for (ItemType t : types) {
            if (typeCode == t.code * -1048003917) {
                return t;
            }
        }
        return null;
    }

    /**
     * Same scan as forCode; only the byte passed to WindowManager.allCodes differs.
     */
    public static ItemType fromCode(int typeCode) {
        ItemType[] types = WindowManager.allCodes((byte) -25);

        for (ItemType t : types) {
            if (typeCode == t.code * -1048003917) {
                return t;
            }
        }
        return null;
    }

    /**
     * Pushes 1 when client.isMember is set and 0 otherwise. The stack size is adjusted first and
     * the value lands in the slot just below the new size, the same pattern pushFieldValue uses.
     */
    static final void pushBooleanFlag(ScriptState frame, byte direction) {
        try {
            int value = 0;
            if (client.isMember) {
                ++value;
            }

            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = value;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("zb.vt(").append(')').toString());
        }
    }



    /**
     * Pushes frame.context.size, scaled by a constant, onto the int stack in the same way as
     * pushBooleanFlag.
     */
    static final void pushFieldValue(ScriptState frame, byte xOff) {
        try {
            frame.intStack[(frame.intStackSize -= 1158629699) * -117934955 - 1] = -1978877517 * frame.context.size;
        } catch (RuntimeException e) {
            throw TracedException.wrapException(e, new StringBuilder().append("zb.yw(").append(')').toString());
        }
    }
}
