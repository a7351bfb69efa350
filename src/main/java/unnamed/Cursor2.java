package unnamed;

/**
 * A value a Slot2 holds: the DefinitionStore category it belongs to, which Slot2 checks before
 * storing it, and its load progress in percent, which LoadProgressTracker weighs.
 */
public interface Cursor2 {

	// PUBLIC INSTANCE METHODS
	DefinitionStore getCategory(int guard);

	int getCount();

	int getProgress(int guard);

	int getPosition();

	DefinitionStore getCurrent();

}
