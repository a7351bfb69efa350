package unnamed;

/**
 * A loader of one kind of group definition (see GroupType); the group loaders are combined into
 * the one list that CompositeLoader reads. The skeleton archive is held here too.
 */
public class ConfigGroup {
	public static ArchiveStore skeletonArchive;
}
