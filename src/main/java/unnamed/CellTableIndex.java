package unnamed;

/** CellTableLookup under the name the inventory reset finds tables by. */
public class CellTableIndex extends CellTableLookup {
}
