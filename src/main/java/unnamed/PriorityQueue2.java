package unnamed;

import java.util.Comparator;
import java.util.PriorityQueue;

/**
 * The JDK priority queue under the name LruCache2 uses for its time and expiry queues.
 */
public class PriorityQueue2 extends PriorityQueue {

	public PriorityQueue2(int capacity) {
		super(Math.max(1, capacity));
	}

	public PriorityQueue2(int capacity, Comparator comparator) {
		super(Math.max(1, capacity), comparator);
	}
}
