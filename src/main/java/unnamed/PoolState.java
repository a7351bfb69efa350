package unnamed;

/**
 * How many events QueuedMouseEvent.pool holds.
 */
public class PoolState {

	// Kept in encoded form: the real count is size * 969356715, and adding 1120017667 adds one.
	static int size;
}
