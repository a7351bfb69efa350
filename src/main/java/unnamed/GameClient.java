package unnamed;

/**
 * SettingsStore under the name the settings classes read the client's settings by, and the
 * machine's SystemInfo, measured on first use.
 */
public class GameClient extends SettingsStore {
	static SystemInfo systemInfo;

	static SystemInfo getSystemInfo(int guard) {
		if (systemInfo == null) {
			systemInfo = new SystemInfo(true);
		}
		return systemInfo;
	}
}
