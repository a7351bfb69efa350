package unnamed;

/**
 * The client's settings under the name the loading stages read them by: the same ClientConfig as
 * RecordReader.sharedReader, set with it once the settings file is read. The static helpers of
 * ActionSender (the edit distance) are reached through it too.
 */
public class SettingsStore extends ActionSender {
	static ClientConfig settings;

	/**
	 * Whether the interface entryId is loaded (its component list stands in LruCache2.renderTables),
	 * so that its load event can be dispatched (NamedAction.notifyIfPresent). Nothing in this part
	 * of the program loads an interface with the keys, so they are not read.
	 */
	static boolean isPresent(int entryId, int[] keys, short guard) {
		return LruCache2.renderTables[entryId] != null;
	}

	// Only reached for its statics; never made.
	SettingsStore() {
		super(0);
	}
}
