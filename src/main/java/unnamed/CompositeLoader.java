package unnamed;

/**
 * The loader of the composite definitions, from the config archive, over the group loaders
 * ParamRegistry.combine put in one list (CompositeRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class CompositeLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;
	final ConfigGroup[] groups;

	public CompositeLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ConfigGroup[] groups) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		this.groups = groups;
	}
}
