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
}
