package unnamed;

/**
 * Holds the archive resolver of the update-server client, built once the loading stages begin and
 * dropped when the client resets.
 */
public class LoaderHolder extends IdentityLoader {

	public static MapRegionLoader loader;

	// As a loader: the overlay definitions' (OverlayRegistry.loader), from the config archive, with
	// the sprite archive their textures come from. No decoder of them stands in the tree yet, so it
	// only holds what they are read from; the loading stage builds it.
	LoaderHolder(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, ArchiveStore spriteArchive) {
		super(mode, language, archive, spriteArchive);
	}
}
