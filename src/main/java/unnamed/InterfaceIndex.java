package unnamed;

/**
 * The login block's name for the interface archive that InterfaceStore holds.
 */
public class InterfaceIndex extends InterfaceStore {
}
