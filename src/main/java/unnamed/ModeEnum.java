/*
 * Fourteen shared ModeEnum constants carry the values 0 to 13, each stored multiplied by
 * -517476885. id, getId, idValue and encode all multiply the stored value by 243389123 and return
 * the same number. register forwards a float sample to layer 65 of PacketFactory.instance, and
 * only does so when that instance exists. handleGameOp turns an id taken from the script int stack
 * into a widget event dispatch.
 */
package unnamed;

public class ModeEnum implements IdProvider {
    final int value;
    static final ModeEnum ZERO = new ModeEnum(0);
    static final ModeEnum ONE = new ModeEnum(1);
    static final ModeEnum TWO = new ModeEnum(2);
    public static final ModeEnum THREE = new ModeEnum(3);
    public static final ModeEnum FOUR = new ModeEnum(4);
    static final ModeEnum FIVE = new ModeEnum(5);
    public static final ModeEnum SIX = new ModeEnum(6);
    public static final ModeEnum SEVEN = new ModeEnum(7);
    public static final ModeEnum EIGHT = new ModeEnum(8);
    public static final ModeEnum NINE = new ModeEnum(9);
    public static final ModeEnum TEN = new ModeEnum(10);
    static final ModeEnum ELEVEN = new ModeEnum(11);
    public static final ModeEnum TWELVE = new ModeEnum(12);
    public static final ModeEnum THIRTEEN = new ModeEnum(13);

    @Override
    public int getId(int timeout) {
        try {
            return 243389123 * this.value;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xs.a(" + ')');
        }
    }

    /**
     * Within this class, instances come only from the static constants, which are created once
     * when the class loads.
     */
    ModeEnum(int value) {
        try {
            this.value = value * -517476885;
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xs.<init>(" + ')');
        }
    }

    @Override
    public int id() {
        return 243389123 * this.value;
    }

    @Override
    public int idValue() {
        return 243389123 * this.value;
    }

    /** The value, under the name the client-message packet (NetworkSender) writes it by. */
    int encode(int guard) {
        return 243389123 * this.value;
    }

    /**
     * Nothing happens when PacketFactory.instance is null. Otherwise first, second, amount and
     * source go unchanged to submit on the layer that getLayer returns for 65.
     */
    public static void register(int first, int second, float amount, FloatSource source, int guard) {
        try {
            if (PacketFactory.instance != null) {
                if (guard >= 1143211966) {
                    throw new IllegalStateException();
                }

                PacketFactory.instance.getLayer((byte) 65).submit(first, second, amount, source, 871650371);
            }

        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xs.p(" + ')');
        }
    }

    /**
     * The widget id is used twice. The full id goes to DefinitionLookup to find the widget, and
     * its upper 16 bits pick the render table. For example, id 0x00050003 shifted right by 16
     * gives renderTables index 5.
     */
    static final void handleGameOp(ScriptState state, int guard) {
        try {
            int widgetId = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
            Widget widget = DefinitionLookup.lookup(widgetId, (byte) 83);
            EventDispatcher.dispatch(widget, LruCache2.renderTables[widgetId >> 16], state, -971757979);
        } catch (RuntimeException e) {
            throw MapRegionLoader.wrapException(e, "xs.ho(" + ')');
        }
    }
}
