// Stands in for jaclib's native ping library: round trips are timed in Java instead of by raw ICMP.
package jaclib.ping;

import java.io.IOException;
import java.net.InetAddress;

import unnamed.ScriptRegistry;

public final class Ping {

	static volatile boolean ready;

	private Ping() {
	}

	/**
	 * Makes the ping service available: IcmpService.available() is false until this has run. A
	 * failure to load it is reported as a ScriptRegistry (LoadProgressTracker catches it).
	 */
	public static void init() throws ScriptRegistry {
		ready = true;
	}

	/**
	 * Times one round trip to host: an ICMP echo where the JVM may send one, else a TCP connection
	 * attempt to the host's echo port, whose answer (accepted or refused) ends the trip. Returns the
	 * milliseconds taken, or -1 when nothing answered within timeout milliseconds.
	 */
	static int ping(InetAddress host, int timeout) throws IOException {
		long start = System.nanoTime();
		if (!host.isReachable(timeout))
			return -1;
		return (int) ((System.nanoTime() - start) / 1000000L);
	}
}
