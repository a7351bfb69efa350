package unnamed;

/**
 * The plane (height level, 0 to 3) the local player stands on, which the camera, the collision
 * checks and the scene lighting sample; and, per instance, a level given explicitly or through a
 * definition (see ClientHelper.resolveLevel).
 */
public class Bounds3 {
	/** Encoded: read * 1111773365, written * 1524506013. */
	static int plane;
	/** The count PackedPoint.refreshSceneState records into client.lastNetCount. Encoded: read * -2044020985. */
	static int count;
	/** An explicit level, -1 when unset. Encoded: read * -1611179721. */
	int level;
	/** The definition whose level applies, -1 when none. Encoded: read * -1001280347. */
	int definitionId;
	/** The level used when no other applies. Encoded: read * 586737187. */
	int defaultLevel;
}
