package unnamed;

/**
 * Holds the client script archive, opened at load; its checksum goes in the login block.
 */
public class ScriptLoader {
	public static ArchiveStore scriptArchive;

	// As a loader: the requirement definitions the script ops load and test (ScriptRegistry.loader),
	// read from the config archive's requirements group through a NameLookup; the loading stage
	// builds it.
	ClientConfig3 mode;
	ConfigSource language;
	ArchiveStore archive;
	ArchiveStore spriteArchive;

	ScriptLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		this.spriteArchive = spriteArchive;
		this.definitions = new NameLookup(archive, 646641047 * ArchiveConfig.requirements.id);
	}

	final NameLookup definitions;

	/** The requirement definition of the id (NameLookup.lookup). */
	EntityDefinition2 load(int id, short guard) {
		return this.definitions.lookup(id, guard);
	}
}
