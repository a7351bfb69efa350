package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the twelfth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getIndex; refresh puts a value outside 0..1 back to the default.
 */
public class CursorSetting extends AbstractSetting {

	static final int MAX = 1;

	static final int DEFAULT = 1;

	CursorSetting(int value, ClientConfig config) {
		super(value, config);
	}

	CursorSetting(ClientConfig config) {
		super(config);
	}

	public int getIndex(byte guard) {
		return 1262577587 * this.state;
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
