package unnamed;

/** The game loop's step before the open interfaces are processed (GameLoop). */
public class Scheduler {

	/**
	 * No file shows this step's work. Here the characters walk their paths one movement tick
	 * (AbstractQueue2.moveCamera), as phase 3 (client.gamePhase, the world shown) moves the local
	 * players (CircularList.refreshAllLocalNpcs) in its place: the local players outside that
	 * phase, and the NPCs in view.
	 */
	static void runTasks(int guard) {
		if (client.gamePhase * 990760269 != 3) {
			CircularList.refreshAllLocalNpcs(-253204812);
		}
		for (int i = 0; i < client.visibleCount * 1233303361; i++) {
			CacheNode2 node = (CacheNode2) client.entityTable.get(client.visibleIds[i]);
			if (node != null) {
				CacheEntry2.refreshNpc((Npc2) node.value, false, (byte) 114);
			}
		}
	}
}
