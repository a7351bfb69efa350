package unnamed;

/**
 * A CircularListIterator that can be pointed at another list: attach (or select) sets the list and
 * restarts from its oldest node, take (or current) returns that node, and next goes on from there.
 */
public class WindowUpdater extends CircularListIterator {

	public WindowUpdater(ChatDelete list) {
		super(list);
	}

	public void attach(ChatDelete list, int guard) {
		this.list = list;
		this.resetPosition();
	}

	public void select(ChatDelete list, int guard) {
		this.attach(list, guard);
	}

	public Node take(byte guard) {
		return (Node) this.next();
	}

	public Node current(byte guard) {
		return this.take(guard);
	}
}
