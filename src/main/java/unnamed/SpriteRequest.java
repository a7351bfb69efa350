package unnamed;

/**
 * A request for an item's sprite that is not cached yet, queued by an item component: the item,
 * its amount, outline, shadow colour (ARGB), how the amount is shown, and whether it is.
 */
public class SpriteRequest extends Node {

	final int itemId;
	final int amount;
	final int outline;
	final int shadowColour;
	final int amountMode;
	final boolean showAmount;

	SpriteRequest(int itemId, int amount, int outline, int shadowColour, int amountMode, boolean showAmount) {
		this.itemId = itemId;
		this.amount = amount;
		this.outline = outline;
		this.shadowColour = shadowColour;
		this.amountMode = amountMode;
		this.showAmount = showAmount;
	}
}
