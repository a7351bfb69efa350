package unnamed;

/**
 * The update of one local player that the player sync (ResourceCache.syncVisibleIds) reads in bit
 * mode when the player's bit is set.
 */
public class LocalEntityUpdate {

	// Reads the update of the player at index: the bits of that update are in no file of this part
	// of the program.
	static void read(Buffer buffer, int index, int guard) {
		throw new UnsupportedOperationException("the local player update is not in this part of the program");
	}
}
