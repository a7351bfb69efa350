// Stands in for jagdx's Direct3D binding (COM base interface): a plain stand-in with no device
// behind it. Objects are bare handles, numbered from 1; 0 means none.
package jagdx;

import java.util.concurrent.atomic.AtomicLong;

public final class IUnknown {

	private static final AtomicLong lastHandle = new AtomicLong();

	private IUnknown() {
	}

	static long create() {
		return lastHandle.incrementAndGet();
	}

	/**
	 * Releases the object; returns the references left, always 0.
	 */
	public static int Release(long handle) {
		return 0;
	}
}
