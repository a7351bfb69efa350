package unnamed;

/**
 * The loader of the material variant definitions, from the config archive (MaterialStore.variants).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class VariantLoader extends LightLoader {
	public VariantLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		super(mode, language, archive);
	}
}
