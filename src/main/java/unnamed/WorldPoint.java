package unnamed;

/**
 * A point in absolute world units (512 to a tile) on a plane. y is the height, up positive.
 */
public class WorldPoint {
	public int plane;
	public int x;
	public int y;
	public int z;

	WorldPoint(int plane, int x, int y, int z) {
		this.plane = plane;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static WorldPoint create(int plane, int x, int y, int z, int guard) {
		return new WorldPoint(plane, x, y, z);
	}
}
