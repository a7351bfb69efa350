package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the nineteenth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getState; refresh puts a value outside 0..1 back to the default.
 */
public class ErrorSetting extends AbstractSetting {

	static final int MAX = 1;

	static final int DEFAULT = 1;

	ErrorSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ErrorSetting(ClientConfig config) {
		super(config);
	}

	public int getState(int guard) {
		return 1262577587 * this.state;
	}

	// getState under the name the script op that sets this option compares with.
	public int size(int guard) {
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
