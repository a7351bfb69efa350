package unnamed;

/**
 * A three-level graphics option kept in ClientConfig (the eleventh of the graphics presets): 0
 * off, 1 low, 2 high, the default; only the highest preset sets 2.
 * Saved as one byte through getIndex; refresh puts a value outside 0..2 back to the default.
 * Timers, the other three-level option defaulting to 2, extends it.
 */
public class AuxiliarySetting extends AbstractSetting {

	static final int MAX = 2;

	static final int DEFAULT = 2;

	AuxiliarySetting(int value, ClientConfig config) {
		super(value, config);
	}

	AuxiliarySetting(ClientConfig config) {
		super(config);
	}

	public void refresh(int guard) {
		keepWithin(MAX);
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
