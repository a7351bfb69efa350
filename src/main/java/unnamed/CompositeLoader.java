package unnamed;

/**
 * The loader of the composite definitions, from the config archive, over the group loaders
 * ParamRegistry.combine put in one list (CompositeRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class CompositeLoader extends LightLoader {
	final ConfigGroup[] groups;

	public CompositeLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ConfigGroup[] groups) {
		super(mode, language, archive);
		this.groups = groups;
	}
}
