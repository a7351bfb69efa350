// Stands in for jaclib's native ICMP ping service: run() times round trips with Ping in Java and
// reports them through the callbacks.
package jaclib.ping;

import java.io.IOException;
import java.net.InetAddress;

/**
 * The host pinged is the setting jaclib.ping.host (a system property), this machine when unset.
 */
public abstract class IcmpService {

	private volatile boolean quit;

	public static boolean available() {
		return Ping.ready;
	}

	/**
	 * Pings the host once a second until quit is called. Each answer reports (latest round trip,
	 * highest round trip so far, answers so far) in milliseconds through notify(int, int, int).
	 * notify(int) reports the status whenever it changes: 0 while the host answers, 1 while it does
	 * not.
	 */
	public void run() {
		String host = System.getProperty("jaclib.ping.host", "localhost");
		int status = -1;
		int highest = 0;
		int samples = 0;
		while (!quit) {
			int roundTrip;
			try {
				roundTrip = Ping.ping(InetAddress.getByName(host), 1000);
			} catch (IOException ex) {
				roundTrip = -1;
			}
			int now = roundTrip < 0 ? 1 : 0;
			if (now != status)
				notify(status = now);
			if (roundTrip >= 0) {
				highest = Math.max(highest, roundTrip);
				notify(roundTrip, highest, ++samples);
			}
			try {
				Thread.sleep(1000L);
			} catch (InterruptedException ex) {
				return;
			}
		}
	}

	/**
	 * Ends run() after its current round.
	 */
	public void quit() {
		quit = true;
	}

	protected abstract void notify(int roundTrip, int highest, int samples);

	/** The same callback as notify(int, int, int) under its other name; run() reports through notify. */
	protected abstract void a(int roundTrip, int highest, int samples);

	protected abstract void notify(int status);

	/** The same callback as notify(int) under its other name; run() reports through notify. */
	protected abstract void o(int status);
}
