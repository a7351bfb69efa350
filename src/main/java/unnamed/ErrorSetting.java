package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the nineteenth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getState; refresh puts a value outside 0..1 back to the default.
 */
public class ErrorSetting extends CursorSetting {

	ErrorSetting(int value, ClientConfig config) {
		super(value, config);
	}

	ErrorSetting(ClientConfig config) {
		super(config);
	}

	// getState under the name the script op that sets this option compares with.
	public int size(int guard) {
		return getState(guard);
	}
}
