package unnamed;

/**
 * The pending input events' queue (PlayerSync.pendingQueue) under the name PlayerSync's flushes
 * call: each waiting event is handed on to its handler (EventChain.flushQueue).
 */
public class PendingTasks {

	static void flush(int guard) {
		EventChain.flushQueue((byte) 0);
	}
}
