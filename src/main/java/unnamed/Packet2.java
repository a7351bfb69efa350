package unnamed;

/**
 * A pending change to a component or other client object, of a kind (the opcode) and for a
 * target id, carrying up to three ints and a string. PacketFactory.create returns the change
 * already pending for the same kind and target, so later values overwrite earlier ones; send
 * queues it for the one consumer, PacketFactory.nextPacket, once.
 */
public class Packet2 {
	// The three font caches WorldLoader.unloadFontCaches empties, as large as Widget.fontCache.
	static LruCache fontCacheA = new LruCache(64);
	static LruCache fontCacheB = new LruCache(64);
	static LruCache fontCacheC = new LruCache(64);


	final int opcode;

	final long target;

	// Kept in encoded form: the real value is value * 658586657, and a value v is stored as
	// v * -1872934943.
	public int value;

	// Kept in encoded form: the real value is second * 1161625919, and a value v is stored as
	// v * -11702593.
	public int second;

	// Kept in encoded form: the real value is third * 165888565, and a value v is stored as
	// v * -999587811.
	public int third;

	public String stringValue;

	Packet2(int opcode, long target) {
		this.opcode = opcode;
		this.target = target;
	}

	public int getOpcode(int check) {
		return this.opcode;
	}

	public long getTarget(int check) {
		return this.target;
	}

	/**
	 * Queues the change for nextPacket, unless it is queued already.
	 */
	public void send(int check) {
		PacketFactory.queue(this);
	}
}
