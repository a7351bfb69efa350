package unnamed;

/**
 * An on/off client option kept in ClientConfig (off by default): saved as one byte through
 * getIndex, and set back to the default by refresh when the stored value is not 0 or 1.
 * Nothing in the client tells more of its values, so it takes the plainest form, as ZoneSetting
 * does.
 */
public class ListSetting extends AbstractSetting {

	ListSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ListSetting(ClientConfig config) {
		super(config);
	}
}
