package unnamed;

/** WidgetInvalidator under the name ActionOption and ScriptOpcode call it by. */
public class WidgetRefresher extends WidgetInvalidator {
	static void refresh(Widget widget, int guard) {
		invalidate(widget, guard);
	}
}
