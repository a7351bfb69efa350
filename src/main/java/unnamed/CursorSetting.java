package unnamed;

/**
 * An on/off graphics option kept in ClientConfig (the twelfth of the graphics presets, on by
 * default): the high and medium presets switch it on, the low ones off.
 * Saved as one byte through getIndex; refresh puts a value outside 0..1 back to the default.
 * The other options on by default (Assets, ErrorSetting, GridSetting, RectSetting, InterfaceUtil)
 * extend it.
 */
public class CursorSetting extends AbstractSetting {

	static final int DEFAULT = 1;

	CursorSetting(int value, ClientConfig config) {
		super(value, config);
	}

	CursorSetting(ClientConfig config) {
		super(config);
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
