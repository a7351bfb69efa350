package unnamed;

/**
 * A table of cells (a key and a value each, key -1 for an empty cell), filed in cells under its id
 * with bit 31 and above set for a global table (CacheBackedLoader.putCell writes them).
 */
public class CellTable extends Node {
	static NodeTable cells = new NodeTable(32);
	/** cells, under the name the session reset empties it by. */
	static NodeTable cache = cells;
	int[] keys = {-1};
	int[] values = {0};

	/** The key cells files table id under, as putCell builds it. */
	static long key(int id, boolean global) {
		return (long) id | (long) (global ? -2147483648 : 0);
	}

	/** Takes this table out of cells. */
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
}
