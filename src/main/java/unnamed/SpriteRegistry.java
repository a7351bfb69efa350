package unnamed;

/**
 * Asks for a component to be drawn again: the clip slot it was last drawn in (Widget.slot, set by
 * SceneBase.drawWidgets) is marked dirty, so the next frame redraws it. The callers reach it under
 * several names (invalidate, register, refresh, refreshWidget, release); the guard is ignored.
 */
public class SpriteRegistry {

	static void invalidate(Widget widget, int guard) {
		if (widget == null) {
			return;
		}
		int slot = widget.slot * 1277559697;
		if (slot >= 0 && slot < client.dirtyFlags.length) {
			client.dirtyFlags[slot] = true;
		}
	}

	static void register(Widget widget, int guard) {
		invalidate(widget, guard);
	}

	static void refresh(Widget widget, int guard) {
		invalidate(widget, guard);
	}

	static void refreshWidget(Widget widget, int guard) {
		invalidate(widget, guard);
	}

	static void release(Widget widget, int guard) {
		invalidate(widget, guard);
	}
}
