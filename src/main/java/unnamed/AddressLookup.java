package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * Looks up, on a thread of its own, the host name of the address the last login came from (the
 * login reply gives it as an IPv4 address in an int, high byte first), so the tick does not wait.
 * host stays null until the lookup ends, and when it fails.
 */
public class AddressLookup implements Runnable {
	final int address;
	volatile String host;

	AddressLookup(int address) {
		this.address = address;
	}

	public void run() {
		byte[] bytes = {(byte) (this.address >> 24), (byte) (this.address >> 16), (byte) (this.address >> 8), (byte) this.address};
		try {
			this.host = InetAddress.getByAddress(bytes).getHostName();
		} catch (UnknownHostException e) {
			this.host = null;
		}
	}

	// What the login does with a refused handshake's code before it reports it (AssetCache.setTickState):
	// not in this part of the program, so it does nothing here.
	static void onFailure(int code, int guard) {
	}
}
