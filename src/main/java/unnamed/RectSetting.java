package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the seventh of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getIndex; refresh puts a value outside 0..1 back to the default.
 */
public class RectSetting extends CursorSetting {

	RectSetting(int value, ClientConfig config) {
		super(value, config);
	}

	RectSetting(ClientConfig config) {
		super(config);
	}
}
