package unnamed;

/** CellTable under the name its callers find inventories by. */
public class CellLookup extends CellTable {
}
>>=======
package unnamed;

/**
 * The name the interface drawing finds cell tables under: get is CellTableLookup.find.
 */
public class CellLookup extends CellTableLookup {
	static CellTable get(int id, boolean global, int guard) {
		return find(id, global, guard);
	}
}
>>>>>>> world4
