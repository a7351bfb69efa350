package unnamed;

/**
 * Holds the item archive, opened at load; its checksum goes in the login block.
 */
public class ItemStore {
	public static ArchiveStore itemArchive;
}
