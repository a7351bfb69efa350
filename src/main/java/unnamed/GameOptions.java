package unnamed;

/**
 * The settings as the camera's map loading reads them, where windowMode is the toolkit in use
 * (ClientConfig.toolkitSetting): a toolkit other than 0 is put aside while a map loads and
 * restored after. ClientSettingsPresets.useSettings sets current.
 */
public class GameOptions {
	static GameOptions current;

	ToggleState windowMode;

	GameOptions(ClientConfig config) {
		windowMode = config.toolkitSetting;
	}
}
