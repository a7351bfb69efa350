/*
 * Defines fifteen fixed Priority2 constants, each pairing a tag with a value, and exposes that
 * value through the IdProvider methods. A static script opcode handler also lives here: it pops a
 * component hash and applies a widget operation with it.
 */
package unnamed;

public class Priority2 implements IdProvider {

    static final Priority2 KIND_2 = new Priority2(2, 101);
    static final Priority2 KIND_8 = new Priority2(8, 102);
    static final Priority2 KIND_11 = new Priority2(11, 103);
    static final Priority2 KIND_9 = new Priority2(9, 104);
    static final Priority2 KIND_14 = new Priority2(14, 105);
    static final Priority2 KIND_0 = new Priority2(0, 106);
    static final Priority2 KIND_6 = new Priority2(6, 107);
    static final Priority2 KIND_3 = new Priority2(3, 108);
    static final Priority2 KIND_1 = new Priority2(1, 109);
    static final Priority2 KIND_13 = new Priority2(13, 110);
    static final Priority2 KIND_4 = new Priority2(4, 111);
    static final Priority2 KIND_5 = new Priority2(5, 112);
    static final Priority2 KIND_10 = new Priority2(10, 113);
    static final Priority2 KIND_7 = new Priority2(7, 114);
    static final Priority2 KIND_12 = new Priority2(12, 100);

    final int tag;
    final int value;

    Priority2(int tag, int value) {
        try {
            this.tag = 869517905 * tag;
            this.value = value * 863158287;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ye.<init>(" + ')');
        }
    }

    static Priority2[] values() {
        // Builds a new array on every call, in this order rather than by tag, so a caller may
        // change it without affecting others.
        return new Priority2[]{KIND_8, KIND_10, KIND_3, KIND_12, KIND_6, KIND_13, KIND_14, KIND_2, KIND_5, KIND_11, KIND_1, KIND_9, KIND_4, KIND_7, KIND_0};
    }

    @Override
    public int id() {
        return value * -186372369;
    }

    @Override
    public int getId(int guard) {
        try {
            return value * -186372369;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ye.a(" + ')');
        }
    }

    @Override
    public int getId() {
        return -186372369 * this.value;
    }

    static final void runOpcode(ScriptState state, int guard) {
        try {
            // The popped hash serves both lookups: DefinitionLookup takes it whole, and its bits
            // above 16 pick the render table, so 0x00050003 selects renderTables[5].
            int componentHash = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            WidgetOps.apply(DefinitionLookup.lookup(componentHash, (byte) 91), LruCache2.renderTables[componentHash >> 16], state, (short) 13769);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "ye.jh(" + ')');
        }
    }
}
