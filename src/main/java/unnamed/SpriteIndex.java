package unnamed;

/**
 * The login block's name for the sprite archive that SpriteStore holds.
 */
public class SpriteIndex extends SpriteStore {
}
