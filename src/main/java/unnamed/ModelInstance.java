package unnamed;

/**
 * A model placed in the world: where it stands and the bounds of the model about that point
 * (EntryComparator.createInstance takes them from a ModelData3).
 */
public class ModelInstance {

	final int x;
	final int y;
	final int z;
	final int minX;
	final int maxX;
	final int minY;
	final int maxY;
	final int minZ;
	final int maxZ;
	final int radius;

	ModelInstance(int x, int y, int z, int minX, int maxX, int minY, int maxY, int minZ, int maxZ, int radius) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.minX = minX;
		this.maxX = maxX;
		this.minY = minY;
		this.maxY = maxY;
		this.minZ = minZ;
		this.maxZ = maxZ;
		this.radius = radius;
	}
}
