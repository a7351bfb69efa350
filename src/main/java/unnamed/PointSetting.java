package unnamed;

/**
 * A volume kept in ClientConfig, one of five saved side by side (0 silent to 255 full, the
 * default); readers scale it by 1/255. pointA is the effects volume, pointB speech, pointC
 * ambient, pointD focus and pointE music. isDefault tells a volume never saved from one loaded.
 * Saved as one byte through getState; refresh puts a value outside 0..255 back to the default.
 */
public class PointSetting extends AbstractSetting {

	static final int MAX = 255;

	static final int DEFAULT = 255;

	PointSetting(int value, ClientConfig config) {
		super(value, config);
	}

	PointSetting(ClientConfig config) {
		super(config);
		isDefault = true;
	}

	boolean isDefault;

	// getState under the names the mixer and the loading stages read a volume by.
	public int readValue(int guard) {
		return getState(guard);
	}

	public int getLevel(int guard) {
		return getState(guard);
	}

	public void refresh(int guard) {
		keepWithin(MAX);
	}

	@Override
	int getDefaultIndex(int guard) {
		return DEFAULT;
	}
}
