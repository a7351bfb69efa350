package unnamed;

/**
 * Readies the lobby on entering client state 12 (ModelLocation.updateClientState): when the root
 * interface is to change, the open interfaces are closed and the lobby's interface
 * (DefaultsHolder.current.pendingId) becomes the root and is opened, as WorldEffect.resetWorld
 * does with the start interface (startRegion) on entering state 11.
 */
public class LobbyLoader {

	static void prepare(boolean changed, int guard) {
		if (!changed) {
			return;
		}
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
		client.pendingSceneId = DefaultsHolder.current.pendingId * -1093225251 * -393877395;
		NamedAction.notifyIfPresent(client.pendingSceneId * -1035837083, null, 626394860);
	}
}
