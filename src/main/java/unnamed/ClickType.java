package unnamed;

/**
 * A movement speed. The code is what movement updates and the move mode carry: a running step
 * covers twice the distance of a walking one, a slow step half.
 */
public class ClickType implements IdProvider {
	/** Standing still; the move mode goes back to it when a path ends. */
	public static final ClickType IDLE = new ClickType(-1);

	/** The slow step. */
	public static final ClickType TERTIARY = new ClickType(0);

	/** The walking step. */
	public static final ClickType PRIMARY = new ClickType(1);

	/** The running step. */
	public static final ClickType SECONDARY = new ClickType(2);

	public final int code;

	ClickType(int code) {
		this.code = code;
	}

	@Override
	public int getId(int guard) {
		return this.code;
	}

	/** The speeds an NPC type's movement-speed byte is looked up among, by code. */
	static ClickType[] values(int guard) {
		return new ClickType[] { IDLE, TERTIARY, PRIMARY, SECONDARY };
	}
}
