package unnamed;

/**
 * An on/off client option kept in ClientConfig (off by default): saved as one byte through
 * getState, and set back to the default by refresh when the stored value is not 0 or 1.
 */
public class ZoneSetting extends AbstractSetting {

	ZoneSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ZoneSetting(ClientConfig config) {
		super(config);
	}
}
