package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the eighth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getIndex; refresh puts a value outside 0..1 back to the default.
 */
public class GridSetting extends CursorSetting {

	GridSetting(int value, ClientConfig config) {
		super(value, config);
	}

	GridSetting(ClientConfig config) {
		super(config);
	}
}
