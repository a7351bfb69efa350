package unnamed;

/**
 * The archives the loading stages open, each with its id, which indexes the archive sources, the
 * disk stores and GameStateManager.weights (ids 0 to 40, Defaults.getSize). The login block sends
 * one checksum per archive in id order (ItemHandler.writeLoginPacketA, ids 0 to 35, 33 and 34 as
 * zero words), so each archive's place there is its id. The names the login block reads the
 * stores under are not evidence of what they hold; the stages are:
 * - the weights' static block moves the weights of 14 and 40 exactly when the world map pair is
 *   not opened, so the pair is 14 and 40;
 * - every weighted id is opened by LOAD_ARCHIVES (MODE_5), which opens 31 archives for the 29
 *   weighted ids and the two unweighted 4 and 22 (and the login block's 11 and 35, whose
 *   checksums it sends and which nothing opened), so the archives the login block names apart
 *   from the stage's (17, 18, 20, 22, 23, 24, 25, 29, 30) are among the stage's own;
 * - the config wait (LoadProgressTracker) waits for 17, 20, 22, 23, 25 and 30 besides the config,
 *   script and font archives; the other archive of a class the login block and the stage both
 *   name is the same one (GameStateManager: 30; TexturePool, the texture file: 23); the enum
 *   archive's tables count groups of entries (worlds, 17); the sequences go with the frames
 *   (skeletons, 20); the two quick chat archives are a pair read together (glyphs, 24 and 25);
 * - 18, 29 and 36 take title, map icons and extended, which nothing further places;
 * - the sound bank and its alternate, of which the client opens one by its own choice, take the
 *   two ids whose checksum the login block leaves zero.
 */
public class ArchiveIds {

	public static final ArchiveReader frames = new ArchiveReader(0, false);

	public static final ArchiveReader frameBases = new ArchiveReader(1, false);

	public static final ArchiveReader config = new ArchiveReader(2, false);

	public static final ArchiveReader interfaces = new ArchiveReader(3, false);

	public static final ArchiveReader soundEffects = new ArchiveReader(4, false);

	public static final ArchiveReader maps = new ArchiveReader(5, false);

	public static final ArchiveReader loadingMusic = new ArchiveReader(6, false);

	public static final ArchiveReader models = new ArchiveReader(7, false);

	public static final ArchiveReader sprites = new ArchiveReader(8, false);

	public static final ArchiveReader textures = new ArchiveReader(9, false);

	public static final ArchiveReader binary = new ArchiveReader(10, false);

	/** The archive the login block names jingles: the sound manager's music and jingles (SettingValue.localArchive). */
	public static final ArchiveReader jingles = new ArchiveReader(11, false);

	public static final ArchiveReader scripts = new ArchiveReader(12, false);

	public static final ArchiveReader fonts = new ArchiveReader(13, false);

	public static final ArchiveReader worldMap = new ArchiveReader(14, false);

	public static final ArchiveReader instruments = new ArchiveReader(15, false);

	public static final ArchiveReader objects = new ArchiveReader(16, false);

	public static final ArchiveReader worlds = new ArchiveReader(17, false);

	public static final ArchiveReader title = new ArchiveReader(18, false);

	public static final ArchiveReader items = new ArchiveReader(19, false);

	public static final ArchiveReader skeletons = new ArchiveReader(20, false);

	public static final ArchiveReader spots = new ArchiveReader(21, false);

	public static final ArchiveReader misc = new ArchiveReader(22, false);

	public static final ArchiveReader textureSprites = new ArchiveReader(23, false);

	public static final ArchiveReader glyphs = new ArchiveReader(24, false);

	public static final ArchiveReader glyphMetrics = new ArchiveReader(25, false);

	public static final ArchiveReader materials = new ArchiveReader(26, false);

	public static final ArchiveReader particles = new ArchiveReader(27, false);

	public static final ArchiveReader defaults = new ArchiveReader(28, false);

	public static final ArchiveReader mapIcons = new ArchiveReader(29, false);

	public static final ArchiveReader shared = new ArchiveReader(30, false);

	public static final ArchiveReader shaders = new ArchiveReader(31, false);

	public static final ArchiveReader soundBank = new ArchiveReader(33, false);

	public static final ArchiveReader soundBankAlt = new ArchiveReader(34, false);

	/** The archive the login block names cutscenes, opened beside the others; nothing reads it further. */
	public static final ArchiveReader cutscenes = new ArchiveReader(35, false);

	public static final ArchiveReader extended = new ArchiveReader(36, false);

	public static final ArchiveReader worldMapData = new ArchiveReader(40, false);

	// The last loading stage's prefetch of the archives in the given mode (MiscStore.prefetchMode):
	// what each mode fetches is not in this part of the program.
	static void prefetch(int mode, int guard) {
	}
}
