package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the seventeenth of the graphics presets, off
 * by default): every preset switches it off.
 * Saved as one byte through getState; refresh puts a value outside 0..1 back to the default.
 */
public class ExtraSetting extends AbstractSetting {

	static final int MAX = 1;

	static final int DEFAULT = 0;

	ExtraSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ExtraSetting(ClientConfig config) {
		super(config);
	}

	public int getState(short guard) {
		return 1262577587 * this.state;
	}

	public void refresh(byte guard) {
		if (1262577587 * this.state < 0 || 1262577587 * this.state > MAX) {
			this.state = this.getDefaultIndex(0) * -1314283653;
		}
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
