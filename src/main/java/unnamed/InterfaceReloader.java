package unnamed;

/** Lays the open top-level interface (client.pendingSceneId) out again, as WindowManager.layoutWindow does after a window's change. */
public class InterfaceReloader {

	/**
	 * Lays the root interface's top-level components out to the canvas, each with its children
	 * (NodeList.updateWidgetBounds): after the canvas's size changed, and when the root is opened
	 * (NamedAction.notifyIfPresent).
	 */
	static void reload(boolean flag, byte guard) {
		int root = client.pendingSceneId * -1035837083;
		WidgetList list = root == -1 ? null : LruCache2.renderTables[root];
		if (list == null) {
			return;
		}
		for (Widget widget : list.getChildren()) {
			if (widget != null && widget.parentId * 782001749 == -1) {
				NodeList.updateWidgetBounds(list, widget, 0);
			}
		}
	}
}
