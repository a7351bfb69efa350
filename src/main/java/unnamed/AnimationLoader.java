package unnamed;

/**
 * The animation loader the loading stages build (AnimationRegistry.loader): the skeleton, frame
 * and frame-base archives and the definitions the frames are read for. Building it binds the frame
 * and frame-base archives as the stores every frame set reads from (CacheBackedLoader: a set's
 * frames from the frame archive, their bases from the frame-base archive).
 */
public class AnimationLoader {
	final ClientConfig3 mode;
	final ConfigSource language;
	final ArchiveStore skeletonArchive;
	final ArchiveStore frameArchive;
	final ArchiveStore frameBaseArchive;
	final DefinitionCache definitions;

	public AnimationLoader(ClientConfig3 mode, ConfigSource language, ArchiveStore skeletonArchive, ArchiveStore frameArchive,
			ArchiveStore frameBaseArchive, DefinitionCache definitions) {
		this.mode = mode;
		this.language = language;
		this.skeletonArchive = skeletonArchive;
		this.frameArchive = frameArchive;
		this.frameBaseArchive = frameBaseArchive;
		this.definitions = definitions;
		CacheBackedLoader.bindSources(frameArchive, frameBaseArchive, 0);
	}
}
