package unnamed;

/**
 * The loading theme kept in ClientConfig: the entry set of the loading music, 0 (the default) to
 * 255; a theme with no entries falls back to set 0.
 * Saved as one byte through getState; refresh puts a value outside 0..255 back to the default.
 */
public class SizeSetting extends AbstractSetting {

	static final int MAX = 255;

	static final int DEFAULT = 0;

	SizeSetting(int value, ClientConfig config) {
		super(value, config);
	}

	SizeSetting(ClientConfig config) {
		super(config);
	}

	public int getState(byte guard) {
		return 1262577587 * this.state;
	}

	// getState under the name the loading stages read the theme by.
	public int read(byte guard) {
		return getState(guard);
	}

	public void refresh(int guard) {
		if (1262577587 * this.state < 0 || 1262577587 * this.state > MAX) {
			this.state = this.getDefaultIndex(0) * -1314283653;
		}
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
