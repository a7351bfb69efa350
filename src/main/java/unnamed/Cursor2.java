package unnamed;

/**
 * A value a Slot2 holds: the DefinitionStore category it belongs to, which Slot2 checks before
 * storing it, and its load progress in percent, which LoadProgressTracker weighs.
 */
public interface Cursor2 {

	// PUBLIC INSTANCE METHODS
	DefinitionStore getCategory(int guard);

	// getProgress and getCategory under the other names the callers ask them by.
	default int getCount() {
		return getProgress(0);
	}

	int getProgress(int guard);

	default int getPosition() {
		return getProgress(0);
	}

	default DefinitionStore getCurrent() {
		return getCategory(0);
	}

}
