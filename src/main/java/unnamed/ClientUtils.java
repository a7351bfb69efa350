package unnamed;

/**
 * ClientUtil under the name script ops 335 and 911 reach it by: both hand their component to one
 * step (the same guard at both), ClientUtil.setCommandText, the component step of that class that
 * nothing else calls.
 */
public class ClientUtils extends ClientUtil {
	static void runAction(Widget widget, WidgetList list, ScriptState state, int guard) {
		ClientUtil.setCommandText(widget, list, state, guard);
	}

	static void handleComponentOp(Widget widget, WidgetList list, ScriptState state, int guard) {
		ClientUtil.setCommandText(widget, list, state, guard);
	}
}
