package unnamed;

/**
 * Hands out the records that drawing fills in for an entity's model parts and its shadow.
 */
public class RenderResults {

	/** A fresh record, to be drawn (visible) or not. */
	public static RenderResult obtain(boolean visible, byte guard) {
		RenderResult result = new RenderResult();
		result.visible = visible;
		return result;
	}
}
