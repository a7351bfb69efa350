package unnamed;

/**
 * An inventory: per slot the item id (keys, -1 for an empty slot) and the count (values), growing
 * as slots are written. Each is held in cells under its id, with bit 31 and the upper bits set
 * for a global one (cache is the same table).
 */
public class CellTable extends Node {
	public static NodeTable cells = new NodeTable(32);
	public static NodeTable cache = cells;

	int[] keys = new int[0];
	int[] values = new int[0];

	/** The inventory with this id (global or not), null when there is none. */
	static CellTable find(int id, boolean global, int guard) {
		return (CellTable) cells.get((long) id | (long) (global ? Integer.MIN_VALUE : 0));
	}

	static CellTable get(int id, boolean global, int guard) {
		return find(id, global, guard);
	}

	/** Takes the inventory out of the table, so the next use starts empty. */
	void release(int guard) {
		this.unlink(guard);
	}

	/**
	 * The action of widget's option slot, null where the slot has none or the widget's options do
	 * not enable it.
	 */
	static String getActionName(Widget widget, int slot, byte guard) {
		if (!client.getModel(widget).isSet(slot, (byte) -1)) {
			return null;
		}
		if (widget.options == null || slot >= widget.options.length || widget.options[slot] == null || widget.options[slot].trim().length() == 0) {
			return null;
		}
		return widget.options[slot];
	}

	// The model of a player wearing this inventory's items (interface models of kinds 8 and 9): the
	// kit and item definitions build no models in this part of the program (as PlayerAppearance.buildModel).
	ModelData3 createModel(Actor2 toolkit, int flags, SequencePlayer sequence, int nameHash, boolean withHead, PlayerAppearance appearance, short guard) {
		throw new UnsupportedOperationException("an inventory's worn model is not in this part of the program");
	}
}
