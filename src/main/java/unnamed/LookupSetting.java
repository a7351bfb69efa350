package unnamed;

/**
 * An on/off client option kept in ClientConfig (off by default): saved as one byte through
 * getIndex, and set back to the default by refresh when the stored value is not 0 or 1.
 * Nothing in the client tells more of its values, so it takes the plainest form, as ZoneSetting
 * does.
 */
public class LookupSetting extends AbstractSetting {

	LookupSetting(int value, ClientConfig config) {
		super(value, config);
	}

	LookupSetting(ClientConfig config) {
		super(config);
	}
}
