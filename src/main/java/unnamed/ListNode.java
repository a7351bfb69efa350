package unnamed;

/**
 * The stack of objects on one tile, filed in a NodeTable under the tile's packed plane and
 * coordinates; entries holds them in display order.
 */
public class ListNode extends Node {

	public final EventQueue3 entries = new EventQueue3();
}
