package unnamed;

/**
 * The loader of the light definitions, from the config archive (LightRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it. The other loaders that hold these three (StanceLoader,
 * VarbitLoader, VariantLoader, CompositeLoader, LoaderRegistry, BufferPool, PathFinder, and with a
 * sprite archive IdentityLoader) extend it.
 */
public class LightLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;

	public LightLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
	}
}
