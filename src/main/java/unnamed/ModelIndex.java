package unnamed;

/**
 * The login block's name for the model archive that ModelStore holds.
 */
public class ModelIndex extends ModelStore {
}
