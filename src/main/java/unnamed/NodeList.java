package unnamed;

/**
 * The node queue of ChatDelete and EventQueue3 under the name the client's lists (projectiles,
 * timed effects, the scene callback queues, the modal event queue) are declared with; head and
 * peek give the oldest node without taking it out, pop takes it out.
 */
public class NodeList extends ChatDelete {

	/** The model archive the model setup hands on (PcPredicate.setGlobals). */
	static ArchiveStore cache;

	/** Appends node at the tail, as add does. */
	public void addLast(Node node, int check) {
		this.add(node, check);
	}

	public Node head(short check) {
		return this.first(check);
	}

	public Node peek(int check) {
		Node node = this.sentinel.next;
		return node == this.sentinel ? null : node;
	}

	public Node pop(int check) {
		return this.get(check);
	}
}
