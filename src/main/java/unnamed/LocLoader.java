package unnamed;

/**
 * The loader of the location definitions, from the object archive with the model archive their
 * models come from, over the floor definitions; membersEnabled as given (LocRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class LocLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final boolean membersEnabled;
	final FloorLoader floors;
	final ArchiveStore archive;
	final ArchiveStore modelArchive;

	public LocLoader(ClientConfig3 mode, ConfigSource language, boolean membersEnabled, FloorLoader floors, ArchiveStore archive, ArchiveStore modelArchive) {
		this.mode = mode;
		this.language = language;
		this.membersEnabled = membersEnabled;
		this.floors = floors;
		this.archive = archive;
		this.modelArchive = modelArchive;
	}
}
