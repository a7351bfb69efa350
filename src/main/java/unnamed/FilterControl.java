package unnamed;

/**
 * The filter a mixer volume node (AnimatedValue) may be given. dragX is the x offset within the
 * widget a drag started at, beside DragState.dragY; encoded: written as x * -323950287, read as
 * dragX * -697053231.
 */
public class FilterControl {
	static int dragX;
}
