package unnamed;

/**
 * Holds the archive of the sprites textures are drawn from, opened at load.
 */
public class TextureSpriteStore {
	public static ArchiveStore textureSpriteArchive;
}
