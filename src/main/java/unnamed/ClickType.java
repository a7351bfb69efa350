package unnamed;

/**
 * A movement speed. The code is what movement updates and the move mode carry: a running step
 * covers twice the distance of a walking one, a slow step half.
 */
public class ClickType {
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
}
