package unnamed;

/**
 * The login block's name for the texture archive that TextureStore holds.
 */
public class TextureIndex extends TextureStore {
}
