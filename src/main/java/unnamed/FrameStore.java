package unnamed;

/**
 * Holds the archive of the animation frames, opened at load; its checksum goes in the login block.
 */
public class FrameStore {
	public static ArchiveStore frameArchive;

	/**
	 * Looks up the ids of the named sprite groups (head icons, hint icons, map flag, cross, map
	 * dots, name icons, floor shadows, compass, other level, map edge) the world draws by; the
	 * loading stages then wait for them (SpriteCounter, SpriteTotals).
	 */
	static void loadTitleSprites(ArchiveStore archive, int guard) {
		OpcodeReader.loadIconIds(archive, guard);
	}
}
