package unnamed;

/**
 * The requests still waiting for an answer, oldest first (ColorChannelSource.hasPendingRequest
 * asks whether there is one).
 */
public class RequestRegistry {
	static final RequestRegistry requests = new RequestRegistry();

	final java.util.ArrayDeque<Object> waiting = new java.util.ArrayDeque<Object>();

	/** The oldest waiting request, or null when none waits. */
	Object getValue(int guard) {
		return this.waiting.peekFirst();
	}
}
