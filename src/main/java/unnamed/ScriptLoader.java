package unnamed;

/**
 * Holds the client script archive, opened at load; its checksum goes in the login block.
 */
public class ScriptLoader {
	public static ArchiveStore scriptArchive;

	// As a loader: the definitions the boolean script op loads and tests (ScriptRegistry.loader),
	// from the config archive, with the sprite archive. No decoder of them stands in the tree yet,
	// so it only holds what they are read from; the loading stage builds it.
	ClientConfig3 mode;
	ConfigSource language;
	ArchiveStore archive;
	ArchiveStore spriteArchive;

	ScriptLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		this.spriteArchive = spriteArchive;
	}
}
