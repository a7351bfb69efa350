package unnamed;

/**
 * The loader of the identity kit definitions, from the config archive, with the sprite archive
 * their icons come from (IdentityRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class IdentityLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;
	final ArchiveStore spriteArchive;

	public IdentityLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		this.spriteArchive = spriteArchive;
	}
}
