/*
 * Holds a fixed set of ClientMode constants, each built once in the static initializer from an
 * integer id whose product with a constant is kept in code. The class also carries a shared
 * EntryTable reference and a static counter. It also has a script helper that replaces the top int
 * of a ScriptState stack, read as a friend index, with 1 or 0 for that friend's visible flag.
 */
package unnamed;

public class ClientMode implements EnumType {

	public static final ClientMode MODE_13;

	public static final ClientMode MODE_24;

	public static final ClientMode MODE_12;

	public static final ClientMode MODE_26;

	public static final ClientMode MODE_14;

	public static final ClientMode MODE_15;

	public static final ClientMode MODE_25;

	public static final ClientMode MODE_17;

	public static final ClientMode MODE_18;

	public static final ClientMode MODE_19;

	public static final ClientMode MODE_20;

	public static final ClientMode MODE_21;

	public static final ClientMode MODE_22;

	public static final ClientMode MODE_23;

	public static final ClientMode MODE_11;

	public static final ClientMode MODE_10;

	static final ClientMode MODE_73;

	public static final ClientMode MODE_27;

	public static final ClientMode MODE_28;

	public static final ClientMode MODE_16;

	static final ClientMode MODE_76;

	public final int code;

	/**
	 * The name argument is dropped and only id reaches code; int multiplication wraps on overflow,
	 * so code need not look like the id.
	 */
	ClientMode(String name, int id) {
		try {
			this.code = 2134225407 * id;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yu.<init>(" + ')');
		}
	}

	public static EntryTable sharedCache;

	static final void pushVisibleFlag(ScriptState state, byte check) {
		try {
			// Lowers intStackSize by one step to pop the top int, then uses it to index
			// client.friendList; an index outside that array throws, and the catch rewraps it.
			int index = state.intStack[(state.intStackSize -= -1158629699) * -117934955];
			// Raises the size back by one step and writes into the top slot, so the 1 or 0 lands
			// where the popped index was.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = client.friendList[index].visible ? 1 : 0;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "yu.yx(" + ')');
		}
	}

	static int counter;

	static {
		// Every constant is created here with an empty name, so each final field gets exactly one
		// assignment when the class loads.
		MODE_11 = new ClientMode("", 11);
		MODE_12 = new ClientMode("", 12);
		MODE_13 = new ClientMode("", 13);
		MODE_14 = new ClientMode("", 14);
		MODE_15 = new ClientMode("", 15);
		MODE_16 = new ClientMode("", 16);
		MODE_17 = new ClientMode("", 17);
		MODE_18 = new ClientMode("", 18);
		MODE_19 = new ClientMode("", 19);
		MODE_20 = new ClientMode("", 20);
		MODE_21 = new ClientMode("", 21);
		MODE_22 = new ClientMode("", 22);
		MODE_23 = new ClientMode("", 23);
		MODE_24 = new ClientMode("", 24);
		MODE_25 = new ClientMode("", 25);
		MODE_26 = new ClientMode("", 26);
		MODE_27 = new ClientMode("", 27);
		MODE_28 = new ClientMode("", 28);
		MODE_10 = new ClientMode("", 10);
		MODE_73 = new ClientMode("", 73);
		MODE_76 = new ClientMode("", 76);
	}
}
