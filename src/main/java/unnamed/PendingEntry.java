package unnamed;

/**
 * An entry waiting in one of two lists (firstList, secondList) until a var update with a client
 * code releases the flagged ones (SceneObjectDraw.flushPending): release takes it out of its list.
 */
public class PendingEntry extends Node {
	static final NodeList firstList = new NodeList();
	static final NodeList secondList = new NodeList();

	boolean flagged;

	void release(int guard) {
		this.unlink(0);
	}
}
