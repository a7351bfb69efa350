package unnamed;

/**
 * Holds the time the current loading stage started, for the bar's interpolation: written as
 * Clock.now() * 6056979202824936745L and read back through -6082504806996193511L.
 */
public class SpriteAnchorD {
	static long startTime;
	// The top of the world area the view shows, in world units (Camera): written as
	// value * -421361071 and read back through -343736655.
	static int minY;

	/** Every label type, in id order, for the lookups that scan them by id. */
	static LabelType[] getAll(int guard) {
		return new LabelType[]{LabelType.ENUM_ENTRY, LabelType.ENUM_KEY, LabelType.ENUM_STRING, LabelType.ENUM_INT,
				LabelType.DEFINITION, LabelType.DEFINITION_REF};
	}
}
