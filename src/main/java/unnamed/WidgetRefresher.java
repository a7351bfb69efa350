package unnamed;

/** ArchiveLoader3's redraw request under the names ActionOption and ScriptOpcode call it by. */
public class WidgetRefresher extends ArchiveLoader3 {
	static void refresh(Widget widget, int guard) {
		markDirty(widget, guard);
	}
}
