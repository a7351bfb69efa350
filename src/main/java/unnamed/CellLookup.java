package unnamed;

/** CellTable under the name its callers find inventories by. */
public class CellLookup extends CellTable {
}
