package unnamed;

/** CellTable under the name its callers find inventories by. */
public class CellTableLookup extends CellTable {
}
>>=======
package unnamed;

/**
 * Finds the cell table filed under an id, or null.
 */
public class CellTableLookup {
	static CellTable find(int id, boolean global, int guard) {
		return (CellTable) CellTable.cells.get(CellTable.key(id, global));
	}
}
>>>>>>> world4
