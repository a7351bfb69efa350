package unnamed;

/**
 * Holds the client script archive, opened at load; its checksum goes in the login block.
 */
public class ScriptLoader {
	public static ArchiveStore scriptArchive;
}
