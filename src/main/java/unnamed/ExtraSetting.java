package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the seventeenth of the graphics presets, off
 * by default): every preset switches it off.
 * Saved as one byte through getState; refresh puts a value outside 0..1 back to the default.
 */
public class ExtraSetting extends AbstractSetting {

	ExtraSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ExtraSetting(ClientConfig config) {
		super(config);
	}
}
