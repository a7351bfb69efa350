package unnamed;

/**
 * Readies the lobby on entering client state 12 (ModelLocation.updateClientState): when the root
 * interface is to change, the open interfaces are closed and the lobby's interface
 * (DefaultsHolder.current.pendingId) becomes the root and is opened, as WorldEffect.resetWorld
 * does with the start interface (startRegion) on entering state 11; its load hooks run on the
 * lobby's tick (open).
 */
public class LobbyLoader {

	static void prepare(boolean changed, int guard) {
		if (!changed) {
			return;
		}
		switchRoot(DefaultsHolder.current.pendingId * -1093225251);
		opening = client.pendingSceneId * -1035837083 != -1;
	}

	/**
	 * Closes the open interfaces and makes interface id (-1 for none) the root
	 * (client.pendingSceneId), as entering the lobby and the game do (prepare, FontRenderer.reset).
	 */
	static void switchRoot(int id) {
		if (client.pendingSceneId * -1035837083 != -1) {
			InterfaceCloser.close(client.pendingSceneId * -1035837083, (byte) -84);
		}
		// As ItemHandler's resets walk it: an entry no longer valid restarts the walk from the first.
		for (Item item = (Item) client.widgetCache.first((short) 4899); item != null; item = (Item) client.widgetCache.next(-1847751521)) {
			if (!item.isValid(1274948337)) {
				item = (Item) client.widgetCache.first((short) 13493);
				if (item == null) {
					break;
				}
			}
			Region2.closeInterface(item, true, false, -2037126312);
		}
		client.widgetCache = new NodeTable(8);
		SceneObjectDraw.initArrays(65594622);
		client.pendingSceneId = id * -393877395;
	}

	/** Whether the lobby's interface is still to be opened (open). */
	static boolean opening;

	/**
	 * The lobby's tick (client.updateLobby): once its interface is loaded, its load hooks run
	 * (NamedAction.notifyIfPresent). They run here, in client state 12, and not in prepare, which
	 * runs before ModelLocation.updateClientState sets the state: the lobby's script ops, such as
	 * the world list request (op 82), act only in state 12. Until the interface's group is there,
	 * each tick asks for it again.
	 */
	static void open() {
		if (opening && InterfaceLoader.load(client.pendingSceneId * -1035837083, null, (short) 0)) {
			opening = false;
			NamedAction.notifyIfPresent(client.pendingSceneId * -1035837083, null, 626394860);
		}
	}
}
