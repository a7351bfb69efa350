package unnamed;

/**
 * Read access to Category entries with a current position.
 */
public interface Cursor2 {

	// PUBLIC INSTANCE METHODS
	Category getEntry(int key);

	int getCount();

	int getIndex(int index);

	int getPosition();

	Category getCurrent();

}
