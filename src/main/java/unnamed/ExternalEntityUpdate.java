package unnamed;

/**
 * The update of one player outside the local list that the player sync
 * (ResourceCache.syncVisibleIds) reads in bit mode when the player's bit is set; true when the
 * player is to be marked as updated this cycle.
 */
public class ExternalEntityUpdate {

	// Reads the update of the player at index: the bits of that update are in no file of this part
	// of the program, so nothing is read and the player is not marked.
	static boolean read(Buffer buffer, int index, byte guard) {
		return false;
	}
}
