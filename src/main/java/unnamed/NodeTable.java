package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Hash table of nodes keyed by long. The bucket count is a power of two and each bucket is a
 * circular list around a sentinel node, so a node sits in one bucket at a time and unlink takes it
 * out of the table. find and next walk the nodes of one key; first and next walk every node.
 */
public class NodeTable implements Iterable {

	final int size;

	final Node[] buckets;

	// The walk started by first or find: the node next hands out and, for find, the key it keeps to.
	Node cursor;
	int cursorBucket;
	boolean cursorByKey;
	long cursorKey;

	public NodeTable(int size) {
		this.size = size;
		this.buckets = new Node[size];
		for (int i = 0; i < size; i++) {
			Node sentinel = this.buckets[i] = new Node();
			sentinel.next = sentinel;
			sentinel.prev = sentinel;
		}
	}

	Node bucket(long key) {
		return this.buckets[(int) (key & (long) (this.size - 1))];
	}

	/**
	 * The first node put under key, or null.
	 */
	public Node get(long key) {
		Node sentinel = this.bucket(key);
		for (Node node = sentinel.next; node != sentinel; node = node.next) {
			if (node.key * -3545590250604181279L == key) {
				return node;
			}
		}
		return null;
	}

	/**
	 * Like get, and next then returns the further nodes under the same key.
	 */
	public Node find(long key) {
		this.cursorByKey = true;
		this.cursorKey = key;
		this.cursorBucket = (int) (key & (long) (this.size - 1));
		this.cursor = this.buckets[this.cursorBucket].next;
		return this.next(0);
	}

	/**
	 * Starts a walk over every node, bucket by bucket, and returns the first one or null.
	 */
	public Node first(short check) {
		this.cursorByKey = false;
		this.cursorBucket = 0;
		this.cursor = this.buckets[0].next;
		return this.next(0);
	}

	/**
	 * The next node of the walk that first or find started, or null at its end. The node returned
	 * may be unlinked before the following call.
	 */
	public Node next(int check) {
		if (this.cursor == null) {
			return null;
		}
		if (this.cursorByKey) {
			Node sentinel = this.buckets[this.cursorBucket];
			for (Node node = this.cursor; node != sentinel; node = node.next) {
				if (node.key * -3545590250604181279L == this.cursorKey) {
					this.cursor = node.next;
					return node;
				}
			}
			this.cursor = null;
			return null;
		}
		while (true) {
			Node sentinel = this.buckets[this.cursorBucket];
			if (this.cursor != sentinel) {
				Node node = this.cursor;
				this.cursor = node.next;
				return node;
			}
			if (++this.cursorBucket >= this.size) {
				this.cursor = null;
				return null;
			}
			this.cursor = this.buckets[this.cursorBucket].next;
		}
	}

	/**
	 * Files node under key, after the nodes already there; a node in another list leaves it first.
	 */
	public void put(Node node, long key) {
		if (node.prev != null) {
			node.unlink(0);
		}
		Node sentinel = this.bucket(key);
		node.prev = sentinel.prev;
		node.next = sentinel;
		node.prev.next = node;
		node.next.prev = node;
		node.key = key * 7863879224277138209L;
	}

	/**
	 * Unlinks every node and ends any walk.
	 */
	public void clear(byte check) {
		for (int i = 0; i < this.size; i++) {
			Node sentinel = this.buckets[i];
			while (sentinel.next != sentinel) {
				sentinel.next.unlink(0);
			}
		}
		this.cursor = null;
	}

	/** clear under the int guard some callers pass. */
	public void clear(int check) {
		this.clear((byte) 0);
	}

	public int count(byte check) {
		int count = 0;
		for (int i = 0; i < this.size; i++) {
			Node sentinel = this.buckets[i];
			for (Node node = sentinel.next; node != sentinel; node = node.next) {
				count++;
			}
		}
		return count;
	}

	/**
	 * Walks every node like first and next, without disturbing their walk; remove unlinks the node
	 * last returned.
	 */
	@Override
	public Iterator iterator() {
		return new Iterator() {
			int bucket = 0;
			Node node = NodeTable.this.buckets[0].next;
			Node last;

			@Override
			public boolean hasNext() {
				while (this.node == NodeTable.this.buckets[this.bucket]) {
					if (this.bucket + 1 >= NodeTable.this.size) {
						return false;
					}
					this.node = NodeTable.this.buckets[++this.bucket].next;
				}
				return true;
			}

			@Override
			public Object next() {
				if (!this.hasNext()) {
					throw new NoSuchElementException();
				}
				this.last = this.node;
				this.node = this.node.next;
				return this.last;
			}

			@Override
			public void remove() {
				if (this.last == null) {
					throw new IllegalStateException();
				}
				this.last.unlink(0);
				this.last = null;
			}
		};
	}

   // Script op 337: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp337(ScriptState state, int guard) {
      throw new AbsentScriptOp(337);
   }
}
