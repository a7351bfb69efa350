package unnamed;

/**
 * The loading theme kept in ClientConfig: the entry set of the loading music, 0 (the default) to
 * 255; a theme with no entries falls back to set 0.
 * Saved as one byte through getState; refresh puts a value outside 0..255 back to the default.
 */
public class SizeSetting extends FrameSetting {

	SizeSetting(int value, ClientConfig config) {
		super(value, config);
	}

	SizeSetting(ClientConfig config) {
		super(config);
	}

	// getState under the name the loading stages read the theme by.
	public int read(byte guard) {
		return getState(guard);
	}
}
