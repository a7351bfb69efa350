package unnamed;

/**
 * The group loader of the main groups (GroupType.mainGroup), held apart in MainGroups.
 */
public class MainGroupLoader extends GroupLoader {

	public MainGroupLoader(ClientConfig3 mode, GroupType type, ConfigSource language, ArchiveStore archive) {
		super(mode, type, language, archive);
	}
}
