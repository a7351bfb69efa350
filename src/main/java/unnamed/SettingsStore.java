package unnamed;

/**
 * The client's settings under the name the loading stages read them by: the same ClientConfig as
 * RecordReader.sharedReader, set with it once the settings file is read. The static helpers of
 * ActionSender (the edit distance) are reached through it too.
 */
public class SettingsStore extends ActionSender {
	static ClientConfig settings;

	// Only reached for its statics; never made.
	SettingsStore() {
		super(0);
	}
}
