package unnamed;

/**
 * A three-level graphics option kept in ClientConfig (the eleventh of the graphics presets): 0
 * off, 1 low, 2 high, the default; only the highest preset sets 2.
 * Saved as one byte through getIndex; refresh puts a value outside 0..2 back to the default.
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

	@Override
	int priority(int value, int guard) {
		return 1;
	}

	@Override
	void resetState(int value, int guard) {
		this.state = value * -1314283653;
	}

	@Override
	void setValue(int value) {
		this.state = value * -1314283653;
	}

	@Override
	void setLevel(int value) {
		this.state = value * -1314283653;
	}

	@Override
	void setOffset(int value) {
		this.state = value * -1314283653;
	}

	@Override
	void setCursor(int value) {
		this.state = value * -1314283653;
	}

	@Override
	int capacity() {
		return DEFAULT;
	}

	@Override
	int count() {
		return DEFAULT;
	}

	@Override
	int kindFor(int value) {
		return 1;
	}

	@Override
	int limit(int value) {
		return 1;
	}
}
