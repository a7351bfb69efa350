package unnamed;

/**
 * The name some callers reach WrappedException's statics under: LocalPlayer.displayName is the
 * local player's name that an error report sends along.
 */
public class LocalPlayer extends WrappedException {
	private LocalPlayer() {
		super(null, null);
	}

	/** The session has ended: error reports no longer name its local player. */
	static void reset() {
		displayName = null;
	}
}
