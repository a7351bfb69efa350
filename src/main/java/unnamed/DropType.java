package unnamed;

/**
 * Where a dragged component is dropped. A SLOT target locks hover and anchors the drag at the
 * current count while the drag runs (ChatMessage).
 */
public class DropType {
	public static final DropType SLOT = new DropType();
}
