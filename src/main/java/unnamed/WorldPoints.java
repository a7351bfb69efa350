package unnamed;

/**
 * The name some callers give WorldPoint when they reach its static factory.
 */
public class WorldPoints extends WorldPoint {
	WorldPoints(int plane, int x, int y, int z) {
		super(plane, x, y, z);
	}
}
