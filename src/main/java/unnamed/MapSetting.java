package unnamed;

/**
 * The map option kept in ClientConfig (field 34 of the saved settings, read from version 30 on):
 * no preset sets it and nothing in the tree reads its value, so like the on/off options beside it
 * (ExtraSetting, InterfaceUtil) it holds 0 or 1, off by default. Saved as one byte through
 * getState; refresh puts a value outside 0..1 back to the default.
 */
public class MapSetting extends AbstractSetting {

	MapSetting(int value, ClientConfig config) {
		super(value, config);
	}

	MapSetting(ClientConfig config) {
		super(config);
	}
}
