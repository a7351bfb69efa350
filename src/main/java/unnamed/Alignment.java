package unnamed;

/**
 * The vertical alignment of an ItemRecord, beside its horizontal Alignment2: top, centre or
 * bottom. The record's byte indexes values().
 */
public class Alignment {
	static final Alignment TOP = new Alignment();
	static final Alignment CENTER = new Alignment();
	static final Alignment BOTTOM = new Alignment();

	static Alignment[] values() {
		return new Alignment[]{TOP, CENTER, BOTTOM};
	}
}
