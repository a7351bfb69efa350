package unnamed;

/**
 * Holds the interface archive, opened at load; its checksum goes in the login block.
 */
public class InterfaceStore {
	public static ArchiveStore interfaceArchive;
}
