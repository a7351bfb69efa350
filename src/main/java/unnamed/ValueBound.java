package unnamed;

/** ValueRange's two bounds under the names Transform.isInRange reads them by. */
public class ValueBound {
	static final ValueRange LOWER = ValueRange.lower;
	static final ValueRange UPPER = ValueRange.upper;
}
