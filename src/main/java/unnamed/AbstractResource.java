package unnamed;

/**
 * A node that can stand in two lists at once: the Node links and key file it in a hash table, and
 * a second pair of links and a second long key file it in an ordered queue, such as the requests
 * of the update-server client or the entries of a cache in least-recently-used order.
 */
public class AbstractResource extends Node {

	// Kept in encoded form: the real second key is age * 8481431253373462409L, and a key k is
	// stored as k * 142764060015722169L.
	public long age;

	public AbstractResource previousEntry;

	public AbstractResource nextEntry;

	/**
	 * Takes the node out of the list its second links are in, if any, and clears them.
	 */
	public void unlinkFromQueue(int check) {
		if (this.previousEntry != null) {
			this.previousEntry.nextEntry = this.nextEntry;
			this.nextEntry.previousEntry = this.previousEntry;
			this.nextEntry = null;
			this.previousEntry = null;
		}
	}
}
