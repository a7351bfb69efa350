package unnamed;

/**
 * Asks for a component to be drawn again (ArchiveLoader3.markDirty, the same redraw request),
 * passing over a null component. The callers reach it under
 * several names (invalidate, register, refresh, refreshWidget, release); the guard is ignored.
 */
public class SpriteRegistry {

	static void invalidate(Widget widget, int guard) {
		if (widget != null) {
			ArchiveLoader3.markDirty(widget, guard);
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
