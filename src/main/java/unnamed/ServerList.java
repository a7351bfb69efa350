package unnamed;

/**
 * The world picked from the world list (ModeFlag.selectSetting): its id, host and, outside the
 * default environment, its ports.
 */
public class ServerList {
	static SettingValue selected;
}
