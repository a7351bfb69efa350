package unnamed;

/**
 * The loader registry of the config archive that LoaderSlots holds, built in the loading stages
 * with membersEnabled as given.
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class LoaderRegistry extends LightLoader {
	final boolean membersEnabled;

	/** The text renderer over the glyph archives, built in the loading stages. */
	static TextRenderer textRenderer;

	public LoaderRegistry(ClientConfig3 mode, ConfigSource language, ArchiveStore archive, boolean membersEnabled) {
		super(mode, language, archive);
		this.membersEnabled = membersEnabled;
	}
}
