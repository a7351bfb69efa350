package unnamed;

/**
 * The archives the loading stages open, each with its id. The ids number them in the order the
 * stages open them: nothing in the client gives the update server's own numbering, which must
 * be put here when it is known (GameStateManager.weights is indexed by the same ids). None is
 * marked for HTTP fetching, for the same reason.
 */
public class ArchiveIds {

	public static final ArchiveReader soundBank = new ArchiveReader(0, false);

	public static final ArchiveReader soundBankAlt = new ArchiveReader(1, false);

	public static final ArchiveReader loadingMusic = new ArchiveReader(2, false);

	public static final ArchiveReader instruments = new ArchiveReader(3, false);

	public static final ArchiveReader sprites = new ArchiveReader(4, false);

	public static final ArchiveReader frames = new ArchiveReader(5, false);

	public static final ArchiveReader frameBases = new ArchiveReader(6, false);

	public static final ArchiveReader config = new ArchiveReader(7, false);

	public static final ArchiveReader interfaces = new ArchiveReader(8, false);

	public static final ArchiveReader maps = new ArchiveReader(9, false);

	public static final ArchiveReader models = new ArchiveReader(10, false);

	public static final ArchiveReader textures = new ArchiveReader(11, false);

	public static final ArchiveReader textureSprites = new ArchiveReader(12, false);

	public static final ArchiveReader binary = new ArchiveReader(13, false);

	public static final ArchiveReader soundEffects = new ArchiveReader(14, false);

	public static final ArchiveReader worldMap = new ArchiveReader(15, false);

	public static final ArchiveReader worldMapData = new ArchiveReader(16, false);

	public static final ArchiveReader fonts = new ArchiveReader(17, false);

	public static final ArchiveReader items = new ArchiveReader(18, false);

	public static final ArchiveReader spots = new ArchiveReader(19, false);

	public static final ArchiveReader objects = new ArchiveReader(20, false);

	public static final ArchiveReader skeletons = new ArchiveReader(21, false);

	public static final ArchiveReader particles = new ArchiveReader(22, false);

	public static final ArchiveReader worlds = new ArchiveReader(23, false);

	public static final ArchiveReader scripts = new ArchiveReader(24, false);

	public static final ArchiveReader glyphs = new ArchiveReader(25, false);

	public static final ArchiveReader glyphMetrics = new ArchiveReader(26, false);

	public static final ArchiveReader materials = new ArchiveReader(27, false);

	public static final ArchiveReader shaders = new ArchiveReader(28, false);

	public static final ArchiveReader defaults = new ArchiveReader(29, false);

	public static final ArchiveReader mapIcons = new ArchiveReader(30, false);

	public static final ArchiveReader shared = new ArchiveReader(31, false);

	public static final ArchiveReader title = new ArchiveReader(32, false);

	public static final ArchiveReader misc = new ArchiveReader(33, false);

	public static final ArchiveReader extended = new ArchiveReader(34, false);
}
