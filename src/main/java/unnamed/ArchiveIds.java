package unnamed;

/**
 * The archives the loading stages open, each with its id, which indexes the archive sources, the
 * disk stores and GameStateManager.weights. The login block sends one checksum per archive in id
 * order (ItemHandler.writeLoginPacketA), so an archive whose store is written there gets its
 * place in that list; the store that takes its checksum is named beside it. loadingMusic and
 * soundBank are placed by name alone (the music and the vorbis store). The archives with no
 * place in the list take the ids the list leaves free (33, 34 and 36 on) in the order the stages
 * open them: nothing in the client gives their real ids.
 */
public class ArchiveIds {

	// Checksum from FrameStore.frameArchive.
	public static final ArchiveReader frames = new ArchiveReader(0, false);

	// Checksum from FrameBaseStore.frameBaseArchive.
	public static final ArchiveReader frameBases = new ArchiveReader(1, false);

	// Checksum from CacheConfig.configArchive.
	public static final ArchiveReader config = new ArchiveReader(2, false);

	// Checksum from InterfaceIndex.interfaceArchive.
	public static final ArchiveReader interfaces = new ArchiveReader(3, false);

	// Checksum from SynthIndex.synthArchive.
	public static final ArchiveReader soundEffects = new ArchiveReader(4, false);

	// Checksum from MapIndex.mapArchive.
	public static final ArchiveReader maps = new ArchiveReader(5, false);

	// Checksum from MusicIndex.musicArchive.
	public static final ArchiveReader loadingMusic = new ArchiveReader(6, false);

	// Checksum from ModelIndex.modelArchive.
	public static final ArchiveReader models = new ArchiveReader(7, false);

	// Checksum from SpriteIndex.spriteArchive.
	public static final ArchiveReader sprites = new ArchiveReader(8, false);

	// Checksum from TextureIndex.textureArchive.
	public static final ArchiveReader textures = new ArchiveReader(9, false);

	// Checksum from BinaryIndex.binaryArchive.
	public static final ArchiveReader binary = new ArchiveReader(10, false);

	// Checksum from ScriptLoader.scriptArchive.
	public static final ArchiveReader scripts = new ArchiveReader(12, false);

	// Checksum from InterfaceUtil.fontArchive.
	public static final ArchiveReader fonts = new ArchiveReader(13, false);

	// Checksum from DataWriter.vorbisArchive.
	public static final ArchiveReader soundBank = new ArchiveReader(14, false);

	// Checksum from ClientActions.instrumentArchive.
	public static final ArchiveReader instruments = new ArchiveReader(15, false);

	// Checksum from ObjectStore.objectArchive.
	public static final ArchiveReader objects = new ArchiveReader(16, false);
	// Checksum from ThreadFlusher.enumArchive.
	public static final ArchiveReader enums = new ArchiveReader(17, false);
	// Checksum from NpcIndex.npcArchive.
	public static final ArchiveReader npcs = new ArchiveReader(18, false);

	// Checksum from ItemStore.itemArchive.
	public static final ArchiveReader items = new ArchiveReader(19, false);
	// Checksum from SceneObject.seqArchive.
	public static final ArchiveReader sequences = new ArchiveReader(20, false);

	// Checksum from SpotStore.spotArchive.
	public static final ArchiveReader spots = new ArchiveReader(21, false);
	// Checksum from DecodedItem.varbitArchive.
	public static final ArchiveReader varbits = new ArchiveReader(22, false);

	// Checksum from MapRegionLoader.worldMapArchive.
	public static final ArchiveReader worldMap = new ArchiveReader(23, false);
	// Checksum from InputHandler.globalQuickChatArchive.
	public static final ArchiveReader globalQuickChat = new ArchiveReader(25, false);

	// Checksum from MaterialIndex.materialArchive.
	public static final ArchiveReader materials = new ArchiveReader(26, false);

	// Checksum from ParticleStore.particleArchive.
	public static final ArchiveReader particles = new ArchiveReader(27, false);

	// Checksum from DefaultsIndex.defaultsCrc.
	public static final ArchiveReader defaults = new ArchiveReader(28, false);
	// Checksum from GameStateManager.nativeArchive: the native libraries (NativeLibrary).
	public static final ArchiveReader natives = new ArchiveReader(30, false);

	// Checksum from ShaderLoader.shaderArchive.
	public static final ArchiveReader shaders = new ArchiveReader(31, false);

	public static final ArchiveReader soundBankAlt = new ArchiveReader(33, false);

	public static final ArchiveReader textureSprites = new ArchiveReader(34, false);

	public static final ArchiveReader worldMapData = new ArchiveReader(36, false);

	public static final ArchiveReader skeletons = new ArchiveReader(37, false);

	public static final ArchiveReader worlds = new ArchiveReader(38, false);

	public static final ArchiveReader glyphs = new ArchiveReader(39, false);

	public static final ArchiveReader glyphMetrics = new ArchiveReader(40, false);

	public static final ArchiveReader mapIcons = new ArchiveReader(41, false);

	public static final ArchiveReader shared = new ArchiveReader(42, false);

	public static final ArchiveReader title = new ArchiveReader(43, false);

	public static final ArchiveReader misc = new ArchiveReader(44, false);

	public static final ArchiveReader extended = new ArchiveReader(45, false);
}
