package unnamed;

/**
 * An on/off client option kept in ClientConfig (off by default): saved as one byte through
 * getIndex, and set back to the default by refresh when the stored value is not 0 or 1.
 */
public class ScrollSetting extends AbstractSetting {

	ScrollSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ScrollSetting(ClientConfig config) {
		super(config);
	}
}
