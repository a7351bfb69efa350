package unnamed;

/**
 * The loader of one kind of group definition (type) from the config archive, for the client's
 * mode and language; the loading stage builds one for each GroupType.
 */
public class GroupLoader extends ConfigGroup {
	final ClientConfig3 mode;
	final GroupType type;
	final ConfigSource language;
	final ArchiveStore archive;

	public GroupLoader(ClientConfig3 mode, GroupType type, ConfigSource language, ArchiveStore archive) {
		this.mode = mode;
		this.type = type;
		this.language = language;
		this.archive = archive;
	}
}
