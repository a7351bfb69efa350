package unnamed;

/**
 * Two steps on an opened sub-interface, under the names their callers give them: the widget
 * walk's step into it (ScriptOps7.dispatchWidgetActions) and, when the world is reset, the
 * closing of the pending top-level one (InterfaceCloser.close, as ItemHandler's reset does it).
 */
public class Sound {

	/** Walks the root widgets of the opened interface id with the same mode, as its parent's were. */
	static void playSound(int id, int mode, byte guard) {
		WidgetList list = LruCache2.renderTables[id];
		if (list != null) {
			ScriptOps7.dispatchWidgetActions(list.baseChildren, mode, (byte) -15);
		}
	}

	static void stopSound(int id, byte guard) {
		InterfaceCloser.close(id, guard);
	}
}
