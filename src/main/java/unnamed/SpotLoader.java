package unnamed;

/**
 * The loader of the spot definitions, from the config archive, with the sprite archive their
 * images come from (SpotRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class SpotLoader extends IdentityLoader {
	public SpotLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		super(mode, language, archive, spriteArchive);
	}
}
