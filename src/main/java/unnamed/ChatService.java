package unnamed;

/**
 * A client option ClientConfig keeps as its third saved field (from version 31 on): a one-byte
 * state, 0 unless a save sets it. No preset or script op changes it, so any byte value stands;
 * refresh only puts a value outside a byte back to the default.
 */
public class ChatService extends AbstractSetting {

	static final int MAX = 255;

	static final int DEFAULT = 0;

	ChatService(int value, ClientConfig config) {
		super(value, config);
	}

	ChatService(ClientConfig config) {
		super(config);
	}

	public int getState(int guard) {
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
