package unnamed;

/**
 * The loader of the varbit definitions, from the config archive (VarbitRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class VarbitLoader extends LightLoader {
	public VarbitLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		super(mode, language, archive);
	}
}
