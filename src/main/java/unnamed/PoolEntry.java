package unnamed;

/**
 * Recycles entries through a static list capped at 20. Entries beyond the cap are simply not kept.
 */
public class PoolEntry extends CalendarSync {

	int count;
	static int poolSize;
	Entity request;

	int width;
	int height;
	static CircularList pool;
	int index;
	static int capacity;

	// The world x at the left edge of the map view, which Camera sets and its markers are placed
	// from. Kept in encoded form: the real value is minX * -1948436853, and a value v is stored
	// as v * 117506339.
	static int minX;

	static {
		pool = new CircularList();
		poolSize = 0;
	}

	static PoolEntry acquire() {
		PoolEntry en = (PoolEntry) pool.pollFirst(-298586923);
		if (null != en) {
			// acquire and release step poolSize by opposite amounts, keeping it in step with the
			// list length.
			poolSize -= -1245178165;
			return en;
		} else {
			return new PoolEntry();
		}
	}

	// Returns the entry to the pool while it holds fewer than 20.
	static void release(PoolEntry en) {
		// The request is dropped even when the pool is full, so a released entry never holds it.
		en.request = null;
		if (poolSize * -1850204445 < 20) {
			pool.linkLastPlain(en);
			poolSize -= 1245178165;
		}
	}

	static void recycle(PoolEntry en) {
		en.request = null;
		if (poolSize * -1850204445 < 20) {
			pool.linkLastPlain(en);
			poolSize -= 1245178165;
		}
	}

	static PoolEntry obtain() {
		PoolEntry en = (PoolEntry) pool.pollFirst(-298586923);
		if (null != en) {
			poolSize -= -1245178165;
			return en;
		} else {
			return new PoolEntry();
		}
	}

	static void free(PoolEntry en) {
		en.request = null;
		if (poolSize * -1850204445 < 20) {
			pool.linkLastPlain(en);
			poolSize -= 1245178165;
		}
	}

	PoolEntry() {
		super();

		try {

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "aev.<init>(" + ')');
		}
	}
}
