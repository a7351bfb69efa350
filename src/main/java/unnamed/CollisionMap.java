package unnamed;

/** The packet senders' name for the capped queue of pending packet actions (PacketQueue). */
public class CollisionMap {

	/** Queues action at the end of PacketQueue's pending tasks, dropping the oldest past ten. */
	static void queuePacket(PacketAction action, byte guard) {
		PacketQueue.enqueueCapped(action);
	}
}
