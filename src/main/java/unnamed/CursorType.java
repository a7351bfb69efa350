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

	/**
	 * The shared values an item definition takes when it has none of its own (UiScriptOps): the
	 * alternate, read as alternateValue * 955493821, and the default, read as
	 * defaultValue * 2140725057. Nothing in the tree sets them, so both read 0.
	 */
	static final CursorType defaults = new CursorType();
	int alternateValue;
	int defaultValue;
}
