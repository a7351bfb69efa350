package unnamed;

/**
 * Base of every linked list, hash table and cache entry: a node of a circular doubly linked list
 * built around a sentinel, with a long key set by the table that holds it. A node is in a list
 * exactly when prev is not null.
 */
public class Node {

	// Kept in encoded form: the real key is key * -3545590250604181279L, and a key k is stored as
	// k * 7863879224277138209L.
	public long key;

	public Node prev;

	public Node next;

	/**
	 * Takes the node out of the list it is in, if any, and clears its links.
	 */
	public void unlink(int check) {
		if (this.prev != null) {
			this.prev.next = this.next;
			this.next.prev = this.prev;
			this.next = null;
			this.prev = null;
		}
	}

	public void detach(byte check) {
		this.unlink(check);
	}
}
