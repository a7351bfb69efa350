package unnamed;

/**
 * The login block's name for the material archive that MaterialStore holds.
 */
public class MaterialIndex extends MaterialStore {
}
