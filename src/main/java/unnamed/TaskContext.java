package unnamed;

/**
 * Holds the definition cache that Npc, Npc2 and WidgetScript look their ModelDefinition2 entries
 * up in by id.
 */
public class TaskContext {

	static ResourceCache modelRegistry;

	/**
	 * The step of the login's client reset after the texture pool is cleared: the lobby login's
	 * reset (ItemHandler.resetClientState) takes SceneReset.clear at the same place, so this hands
	 * on to it.
	 */
	static void reset(int guard) {
		SceneReset.clear(guard);
	}
}
