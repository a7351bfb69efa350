package unnamed;

/**
 * Finds the cell table filed under an id, or null.
 */
public class CellTableLookup {
	static CellTable find(int id, boolean global, int guard) {
		return (CellTable) CellTable.cells.get(CellTable.key(id, global));
	}
}
