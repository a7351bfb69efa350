package unnamed;

/**
 * The login block's name for the map archive that MapStore holds.
 */
public class MapIndex extends MapStore {
}
