package unnamed;

/**
 * A mouse event waiting in an input queue. ModeState.obtainNode fills one, taken from pool when
 * PoolState.size says the pool holds any; consume puts it back while there is room.
 */
public class QueuedMouseEvent extends Node implements JagColor {

	static final QueuedMouseEvent[] pool = new QueuedMouseEvent[500];

	// Kept in encoded form; the real values are mouseX * 1043061147, mouseY * -94155751,
	// button * 1948981399, modifiers * -1979910623 and timestamp * 5092245855657803983L.
	int mouseX;
	int mouseY;
	int button;
	int modifiers;
	long timestamp;

	@Override
	public long getTime(byte check) {
		return this.timestamp * 5092245855657803983L;
	}

	@Override
	public int getX(byte check) {
		return this.mouseX * 1043061147;
	}

	@Override
	public int getY(byte check) {
		return this.mouseY * -94155751;
	}

	@Override
	public int readMode(byte check) {
		return this.button * 1948981399;
	}

	@Override
	public void consume(int check) {
		synchronized (pool) {
			if (PoolState.size * 969356715 < pool.length) {
				pool[PoolState.size * 969356715] = this;
				PoolState.size += 1120017667;
			}
		}
	}

	/** The click count or wheel rotation the event was queued with (kept in modifiers). */
	@Override
	public int currentLevel(int check) {
		return this.modifiers * -1979910623;
	}
}
