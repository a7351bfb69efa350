/*
 * Nine fixed mode constants, with ids -3, -2 and 2 through 8, exposed through IdProvider by three
 * getters that compute the same value from the stored field.
 */
package unnamed;

public class ModeKind implements IdProvider {

	static final ModeKind MODE_7;
	static final ModeKind MODE_2;
	public static final ModeKind MODE_3;
	final int id;
	static final ModeKind MODE_8;
	static final ModeKind MODE_5;
	static final ModeKind MODE_6;
	public static final ModeKind MODE_NEG_3;
	public static final ModeKind MODE_NEG_2;
	static final ModeKind MODE_4;

	ModeKind(int id) {
		try {
			this.id = -774856135 * id;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wl.<init>(" + ')'));
		}
	}

	@Override
	public int getId() {
		return this.id * -1743999991;
	}

	@Override
	public int getId(int check) {
		try {
			return this.id * -1743999991;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wl.a(" + ')'));
		}
	}

	public static ModeKind[] values() {
		// Each call builds a new array in this fixed order, which is not id order, so a caller may
		// modify it; allValues and listValues return the same sequence.
		return new ModeKind[] { MODE_NEG_2, MODE_4, MODE_NEG_3, MODE_6, MODE_2, MODE_5, MODE_3, MODE_8, MODE_7 };
	}

	public static ModeKind[] allValues() {
		return new ModeKind[] { MODE_NEG_2, MODE_4, MODE_NEG_3, MODE_6, MODE_2, MODE_5, MODE_3, MODE_8, MODE_7 };
	}

	@Override
	public int getIdAlt() {
		return this.id * -1743999991;
	}

	public static ModeKind[] listValues() {
		return new ModeKind[] { MODE_NEG_2, MODE_4, MODE_NEG_3, MODE_6, MODE_2, MODE_5, MODE_3, MODE_8, MODE_7 };
	}

	static {
		MODE_NEG_2 = new ModeKind(-2);
		MODE_NEG_3 = new ModeKind(-3);
		MODE_2 = new ModeKind(2);
		MODE_3 = new ModeKind(3);
		MODE_4 = new ModeKind(4);
		MODE_5 = new ModeKind(5);
		MODE_6 = new ModeKind(6);
		MODE_7 = new ModeKind(7);
		MODE_8 = new ModeKind(8);
	}

	// MODE_NEG_2, the mode the menu code falls back to when none is set, under its callers' names.
	static final ModeKind NONE = MODE_NEG_2;
	/**
	 * Relies on textual order: static initialisers run top to bottom, so MODE_NEG_2 is already
	 * assigned by the static block when this alias and NONE read it.
	 */
	static final ModeKind NEG_TWO = MODE_NEG_2;
}
