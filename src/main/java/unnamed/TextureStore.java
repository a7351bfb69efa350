package unnamed;

/**
 * Holds the texture archive, opened at load; its checksum goes in the login block.
 */
public class TextureStore {
	public static ArchiveStore textureArchive;
}
