package unnamed;

/**
 * The login block's name for the defaults archive that DefaultsStore holds.
 */
public class DefaultsIndex extends DefaultsStore {
}
