package unnamed;

/**
 * The login block's name for the binary archive that BinaryStore holds.
 */
public class BinaryIndex extends BinaryStore {
}
