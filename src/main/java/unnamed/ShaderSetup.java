package unnamed;

/** Readies the shaders' archive in the loading stages (GameStateManager). */
public class ShaderSetup {

	// ActorManager.initFromStream, the particle manager's start from an archive, which nothing
	// else calls and whose lists the game's ticks read.
	static void init(ArchiveStore archive, int guard) {
		ActorManager.initFromStream(archive);
	}
}
