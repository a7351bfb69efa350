package unnamed;

/**
 * The loader of the item definitions, from the item archive (ItemRegistry holds it), in which an
 * id splits into a group and a file (ArchiveConfig.layout); the loading stage builds it.
 * lookup, get, getDefinition and getSequence are one getter under the names its callers use.
 */
public class ItemLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore archive;
	final LruCache cache = new LruCache(64);

	/** The number of item ids: count * -689868401. */
	int count;

	/** Whether members' items are shown as such; setEnabled changes it. */
	boolean membersEnabled;

	public ItemLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore archive) {
		this.mode = mode;
		this.language = language;
		this.archive = archive;
		int groups = archive == null ? -1 : archive.getGroupCount(0);
		int total = groups <= 0 ? 0 : (groups - 1) * ArchiveConfig.layout.getSlotsPerGroup((byte) 0) + archive.getChildCount(groups - 1, (byte) 0);
		this.count = total * 1242336623;
	}

	/**
	 * The definition of the item id, cached; an id with no stored record gives a default
	 * definition, cached too.
	 */
	public ItemDefinition lookup(int id, int guard) {
		ItemDefinition definition;
		synchronized (this.cache) {
			definition = (ItemDefinition) this.cache.get(id);
		}
		if (definition != null) {
			return definition;
		}
		byte[] data;
		synchronized (this.archive) {
			data = this.archive.getFile(ArchiveConfig.layout.groupOf(id, 0), ArchiveConfig.layout.fileOf(id, 0), 0);
		}
		definition = new ItemDefinition();
		if (data != null) {
			definition.decode(new ByteBuffer2(data));
		}
		synchronized (this.cache) {
			this.cache.put(definition, id);
		}
		return definition;
	}

	public ItemDefinition get(int id, int guard) {
		return this.lookup(id, guard);
	}

	public ItemDefinition getDefinition(int id, int guard) {
		return this.lookup(id, guard);
	}

	public ItemDefinition getSequence(int id, int guard) {
		return this.lookup(id, guard);
	}

	/** Sets whether members' items are shown as such, and drops the definitions built so far. */
	public void setEnabled(boolean enabled, int guard) {
		this.membersEnabled = enabled;
		synchronized (this.cache) {
			this.cache.clear(0);
		}
	}

	/** Drops the definitions built so far (the local player's colours changed), as setEnabled does. */
	public void clearCache(byte guard) {
		synchronized (this.cache) {
			this.cache.clear(0);
		}
	}

	// The item sprites are drawn from the item definitions, whose decoder is not in this part of the
	// program. tint is the appearance whose colours the sprite takes (the local player's), or null.
	public Cell lookupSprite(Actor2 toolkit, int itemId, int amount, int outline, int shadowColour, int amountMode, PlayerAppearance tint, int guard) {
		throw new UnsupportedOperationException("ItemLoader.lookupSprite is not in this part of the program");
	}

	/** lookupSprite under the name SceneBase's interface drawing calls it by. */
	public Cell loadCell(Actor2 toolkit, int itemId, int amount, int outline, int shadowColour, int amountMode, PlayerAppearance tint, int guard) {
		return this.lookupSprite(toolkit, itemId, amount, outline, shadowColour, amountMode, tint, guard);
	}

	/** What the debug command 22 prints after the two timers (SourceFile). */
	final View view = new View();

	static final class View {
		// No file shows what these two report.
		String getView() {
			throw new UnsupportedOperationException("ItemLoader.view is not in this part of the program");
		}

		String getViewName() {
			throw new UnsupportedOperationException("ItemLoader.view is not in this part of the program");
		}
	}
}
