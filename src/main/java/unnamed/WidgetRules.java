package unnamed;

/** What the server's attributes allow on a component (client.getModel). */
public class WidgetRules {
	/** Whether the component may be dragged: its attributes carry the drag bit. */
	static boolean isDraggable(Widget widget, int guard) {
		return client.getModel(widget).isEnabled(guard);
	}
}
