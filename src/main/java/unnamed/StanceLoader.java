package unnamed;

/**
 * The loader of the stance definitions, from the config archive (StanceRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class StanceLoader extends LightLoader {
	public StanceLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		super(mode, language, archive);
	}
}
