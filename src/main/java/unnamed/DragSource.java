package unnamed;

/**
 * The widget array that holds the widget a drag started at, recorded with its offsets
 * (FilterControl.dragX, DragState.dragY) when SceneBase.drawWidgets skips the dragged widget.
 */
public class DragSource {
	static Widget[] widgets;
}
