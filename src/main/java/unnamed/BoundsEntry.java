package unnamed;

/**
 * A scene entry of the FIXED kind (EntityListener.decodeBoundsEntry): the common entry fields,
 * then a box given by its least and greatest x, y and z, as read. Shell's Bounds, a rectangle, is
 * another thing of the same name in that decoder's file.
 */
public class BoundsEntry extends SceneEntry {
	public final int minX;
	public final int minY;
	public final int minZ;
	public final int maxX;
	public final int maxY;
	public final int maxZ;

	BoundsEntry(Alignment modelType, Alignment2 alignment, int tileX, int tileY, int width, int depth, int rotation, int scale, int alpha,
			int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
		super(modelType, alignment, tileX, tileY, width, depth, rotation, scale, alpha);
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}
}
