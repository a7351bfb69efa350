package unnamed;

/**
 * An on/off client option kept in ClientConfig (off by default): saved as one byte through
 * getState, and set back to the default by refresh when the stored value is not 0 or 1.
 */
public class ZoneSetting extends AbstractSetting {

	public static final int OFF = 0;

	public static final int ON = 1;

	ZoneSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ZoneSetting(ClientConfig config) {
		super(config);
	}

	public int getState(int guard) {
		return 1262577587 * this.state;
	}

	public void refresh(byte guard) {
		if (1262577587 * this.state < OFF || 1262577587 * this.state > ON) {
			this.state = this.getDefaultIndex(0) * -1314283653;
		}
	}

	@Override
	int getDefaultIndex(int guard) {
		return OFF;
	}
}
