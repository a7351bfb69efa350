/*
 * Groups twenty int constants numbered 0 to 19 with a mutable static label and a flush helper. The
 * class can't be instantiated, because its constructor always throws. flush empties
 * EventDispatcher.queue while holding that queue's lock.
 */
package unnamed;

public class KindConstants {
	public static final int KIND_10 = 10;
	public static final int KIND_4 = 4;
	public static final int KIND_15 = 15;
	public static final int KIND_11 = 11;
	public static final int KIND_19 = 19;
	public static final int KIND_16 = 16;
	public static final int KIND_0 = 0;
	public static final int KIND_6 = 6;
	public static final int KIND_9 = 9;
	public static final int KIND_12 = 12;
	public static final int KIND_17 = 17;
	public static final int KIND_8 = 8;
	public static final int KIND_7 = 7;
	public static final int KIND_14 = 14;
	public static final int KIND_3 = 3;
	public static final int KIND_5 = 5;
	public static final int KIND_18 = 18;
	public static final int KIND_13 = 13;
	public static final int KIND_1 = 1;
	public static final int KIND_2 = 2;
	public static String label;
	
	KindConstants() throws Throwable {
		try {
			// Error is not a RuntimeException, so it escapes the catch unwrapped, and every
			// construction attempt fails.
			throw new Error();
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mi.<init>(").append(')').toString());
		}
	}
	
	public static void flush(int guard) {
		try {
			// The queue is locked during the clear, so it can't interleave with other code that
			// synchronizes on the same queue.
			synchronized (EventDispatcher.queue) {
				EventDispatcher.queue.clear(2027340167);
			}
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, new StringBuilder().append("mi.x(").append(')').toString());
		}
	}
}
