package unnamed;

/**
 * Finds a node of the sound mixer's volume tree (a bus or a channel) by id, as
 * ClientUpdater.areConnected does.
 */
public class CursorType {

	/** The volume node registered under id, or null when there is none or no mixer. */
	static AnimatedValue find(int id, int guard) {
		if (null == PacketFactory.instance || null == PacketFactory.instance.getLayer((byte) 39)) {
			return null;
		}
		return PacketFactory.instance.getLayer((byte) 39).getNodeFor(id, 1749689597);
	}
}
