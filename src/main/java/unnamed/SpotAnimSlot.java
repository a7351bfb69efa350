package unnamed;

/**
 * One spot animation on an entity: the spot animation type id and the player running its
 * sequence. id is encoded: read id * 178069191, write value * 600326903; -1 means the slot is
 * free.
 */
public class SpotAnimSlot {
	public int id = -600326903;
	public final SequencePlayer player = new SequencePlayer(false);
	/** The player under the name the movement step reads it by. */
	public final SequencePlayer owner = this.player;
}
