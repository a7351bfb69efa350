package unnamed;

/** Tells whether a connection's stream is open. */
public class ConnectionCheck {

	/**
	 * True while the stream is there: Connection.close shuts its stream down and drops it, so a
	 * closed connection has none. The guard is ignored.
	 */
	static boolean isOpen(Cache stream, byte guard) {
		return stream != null;
	}
}
