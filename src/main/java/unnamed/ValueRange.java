package unnamed;

/**
 * The range of loc shapes (LevelBounds) the range checks test, PositionedSprite.isWithinRange and
 * Transform.isInRange (ValueBound): the wall decorations, types 4 to 8. value is the shape's id,
 * read as value * 1321382897 like LevelBounds.id.
 */
public class ValueRange extends LevelBounds {
	static final ValueRange lower = new ValueRange(4);
	static final ValueRange upper = new ValueRange(8);

	final int value;

	ValueRange(int type) {
		super(type);
		this.value = this.id;
	}
}
