package unnamed;

/**
 * The loader of the item definitions, from the item archive (ItemRegistry holds it).
 * No decoder of these definitions stands in the tree yet, so it only holds what they are read
 * from; the loading stage builds it.
 */
public class ItemLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;

	public ItemLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
	}

	// The item sprites are drawn from the item definitions, whose decoder is not in this part of the program.
	public Cell lookupSprite(Actor2 toolkit, int itemId, int amount, int outline, int shadowColour, int amountMode, Object font, int guard) {
		throw new UnsupportedOperationException("ItemLoader.lookupSprite is not in this part of the program");
	}
}
