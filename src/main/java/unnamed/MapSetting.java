package unnamed;

/**
 * The map option kept in ClientConfig (field 34 of the saved settings, read from version 30 on):
 * no preset sets it and nothing in the tree reads its value, so like the on/off options beside it
 * (ExtraSetting, InterfaceUtil) it holds 0 or 1, off by default. Saved as one byte through
 * getState; refresh puts a value outside 0..1 back to the default.
 */
public class MapSetting extends AbstractSetting {

	static final int MAX = 1;

	static final int DEFAULT = 0;

	MapSetting(int value, ClientConfig config) {
		super(value, config);
	}

	MapSetting(ClientConfig config) {
		super(config);
	}

	public int getState(int guard) {
		return 1262577587 * this.state;
	}

	public void refresh(short guard) {
		if (1262577587 * this.state < 0 || 1262577587 * this.state > MAX) {
			this.state = this.getDefaultIndex(0) * -1314283653;
		}
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
