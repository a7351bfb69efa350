/*
 * Walks a ChatDelete list from the node after its head sentinel until the walk comes back to the
 * head. It serves as a java.util.Iterator and also has Enumeration-style aliases, all sharing the
 * same two fields. nextNode is the node the next call returns and lastReturned is the node a
 * remove call unlinks. reset and the constructor put the walk back at the start.
 */
package unnamed;

import java.util.Iterator;

public class CircularListIterator implements Iterator {

	Node nextNode;
	/**
	 * Cleared after each removal and by reset, so remove works at most once per returned node.
	 */
	Node lastReturned;
	ChatDelete list;

	public Node resetAndNext() {
		this.reset((byte) -38);
		// Returns the first node, or null when the list is empty.
		return (Node) this.next();
	}

	void reset(byte flag) {
		try {
			this.nextNode = ((Node) this.list.head).next;
			this.lastReturned = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.d(" + ')'));
		}
	}

	public Node resetAndNextChecked(int check) {
		try {
			this.reset((byte) 34);
			return (Node) this.next();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.h(" + ')'));
		}
	}

	public Object nextElement() {
		Node node = this.nextNode;
		// At the end null is returned instead of throwing NoSuchElementException, and nextNode
		// becomes null.
		if (this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}

		this.lastReturned = node;
		return node;
	}

	public boolean hasMoreElements() {
		return this.nextNode != this.list.head;
	}

	@Override
	public void remove() {
		try {
			// Only a node handed out by a next call can be removed; a second call before another
			// next throws IllegalStateException.
			if (null == this.lastReturned) {
				throw new IllegalStateException();
			} else {
				this.lastReturned.unlink((byte) -76);
				this.lastReturned = null;
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.remove(" + ')'));
		}
	}

	public boolean hasMoreElementsAlt() {
		return this.nextNode != this.list.head;
	}

	@Override
	public Object next() {
		try {
			Node node = this.nextNode;
			if (this.list.head == node) {
				node = null;
				this.nextNode = null;
			} else {
				// nextNode moves past the node before the node is returned, so unlinking the
				// returned node through remove does not break the walk.
				this.nextNode = node.next;
			}

			this.lastReturned = node;
			return node;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.next(" + ')'));
		}
	}

	public Node resetAndNextAlt() {
		this.reset((byte) -50);
		return (Node) this.next();
	}

	public boolean hasMoreElementsShared() {
		return this.nextNode != this.list.head;
	}

	public Object nextElementAlt() {
		Node node = this.nextNode;
		if (this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}

		this.lastReturned = node;
		return node;
	}

	public Object nextElementShared() {
		Node node = this.nextNode;
		if (this.list.head == node) {
			node = null;
			this.nextNode = null;
		} else {
			this.nextNode = node.next;
		}

		this.lastReturned = node;
		return node;
	}

	public void removeCurrent() {
		if (null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink((byte) -104);
			this.lastReturned = null;
		}
	}

	public void removeCurrentAlt() {
		if (null == this.lastReturned) {
			throw new IllegalStateException();
		} else {
			this.lastReturned.unlink((byte) -78);
			this.lastReturned = null;
		}
	}

	void resetPosition() {
		this.nextNode = ((Node) this.list.head).next;
		this.lastReturned = null;
	}

	public CircularListIterator(ChatDelete list) {
		try {
			this.lastReturned = null;
			this.list = list;
			this.nextNode = ((Node) this.list.head).next;
			this.lastReturned = null;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.<init>(" + ')'));
		}
	}

	@Override
	public boolean hasNext() {
		try {
			return this.nextNode != this.list.head;
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.hasNext(" + ')'));
		}
	}

	static final void pushCurrentWorld(ScriptState state, byte flag) {
		try {
			// Stores the current world's id in the top int stack slot after intStackSize is
			// adjusted.
			state.intStack[(state.intStackSize -= 1158629699) * -117934955 - 1] = PlayerSync.getCurrentWorld((short) -7850).getId(1535569604);
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, (String) ("wo.alt(" + ')'));
		}
	}
}
