package unnamed;

/** Hands the script machine its archive and loaders while the game loads (GameStateManager, loading stage 12). */
public class ScriptSetup {

	// Where the script machine keeps them: nothing in this part of the program reads them from it.
	static void init(ArchiveStore scripts, ResourceCache2 params, SpriteCache paramTypes, RecordCache npcTypes, ClientHandler sequences, SpotLoader spots, ComponentManager first, ComponentManager second) {
	}
}
