package unnamed;

/**
 * Holds the model archive, opened at load; its checksum goes in the login block.
 */
public class ModelStore {
	public static ArchiveStore modelArchive;
}
