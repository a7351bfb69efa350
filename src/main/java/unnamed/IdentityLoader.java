package unnamed;

/**
 * The loader of the identity kit definitions, from the config archive, with the sprite archive
 * their icons come from (IdentityRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class IdentityLoader extends LightLoader {
	final ArchiveStore spriteArchive;

	public IdentityLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		super(mode, language, archive);
		this.spriteArchive = spriteArchive;
	}
}
