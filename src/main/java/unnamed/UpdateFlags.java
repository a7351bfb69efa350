package unnamed;

/**
 * The bits of the camera update mask, one for each group of values the update can carry, in the
 * order the decoder reads the groups. bit is encoded: read it as bit * 2099367511.
 */
public class UpdateFlags {
	public static final UpdateFlags ROOT = new UpdateFlags(0);
	public static final UpdateFlags ALT = new UpdateFlags(1);
	public static final UpdateFlags TIMER = new UpdateFlags(2);
	public static final UpdateFlags EXTRA = new UpdateFlags(3);
	public static final UpdateFlags POS = new UpdateFlags(4);
	public static final UpdateFlags SCALE = new UpdateFlags(5);
	public static final UpdateFlags BOUNDS = new UpdateFlags(6);
	public static final UpdateFlags STATE = new UpdateFlags(7);
	public static final UpdateFlags MODE = new UpdateFlags(8);
	public static final UpdateFlags LIST = new UpdateFlags(9);
	public static final UpdateFlags OFFSET = new UpdateFlags(10);
	public static final UpdateFlags RENDER = new UpdateFlags(11);
	public static final UpdateFlags CHANNEL = new UpdateFlags(12);
	public static final UpdateFlags TAIL = new UpdateFlags(13);
	public static final UpdateFlags LIMIT = new UpdateFlags(14);

	public final int bit;

	UpdateFlags(int bit) {
		this.bit = bit * -1256784537;
	}
}
