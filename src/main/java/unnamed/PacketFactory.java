package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Packet factory of IndexMatcher under the name some callers use, and the queue of pending
 * Packet2 changes: at most one per kind and target, handed out in the order first sent.
 */
public class PacketFactory extends IndexMatcher {

	/** The sound driver whose mixer nodes the volume lookups reach (client.audioMixer once built). */
	public static CacheIndex instance;

	static final LinkedHashMap<Long, Packet2> pending = new LinkedHashMap<Long, Packet2>();

	private PacketFactory() {
		super(null);
	}

	static long key(int opcode, long target) {
		return (long) opcode << 32 | target & 0xffffffffL;
	}

	/**
	 * The change pending for the kind and target, or a new one.
	 */
	public static synchronized Packet2 create(int opcode, long target) {
		Packet2 packet = pending.get(key(opcode, target));
		return packet != null ? packet : new Packet2(opcode, target);
	}

	static synchronized void queue(Packet2 packet) {
		Long key = key(packet.opcode, packet.target);
		if (!pending.containsKey(key)) {
			pending.put(key, packet);
		}
	}

	/**
	 * Takes the oldest queued change, or null.
	 */
	public static synchronized Packet2 nextPacket(int check) {
		Iterator<Packet2> it = pending.values().iterator();
		if (!it.hasNext()) {
			return null;
		}
		Packet2 packet = it.next();
		it.remove();
		return packet;
	}

	/** Runs the packets queued to be sent while in game (PacketQueue.flushPendingTasks), each game tick. */
	static void flushPackets(byte guard) {
		PacketQueue.flushPendingTasks();
	}
}
