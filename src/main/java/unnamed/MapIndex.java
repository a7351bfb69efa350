package unnamed;

/**
 * The name the login block's checksum list reaches MapStore's map archive under.
 */
public class MapIndex extends MapStore {
}
