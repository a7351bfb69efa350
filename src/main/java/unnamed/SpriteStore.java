package unnamed;

/**
 * Holds the sprite archive, opened at load; its checksum goes in the login block.
 */
public class SpriteStore {
	public static ArchiveStore spriteArchive;
}
