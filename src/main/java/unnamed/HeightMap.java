package unnamed;

/**
 * The ground heights of one plane of the world: one height at each tile corner, by x and y (so one
 * more each way than the plane has tiles). A world position is 512 units to a tile.
 */
public class HeightMap {
	final int[][] heights;

	HeightMap(int[][] heights) {
		this.heights = heights;
	}

	/** The height at the south-west corner of tile (x, y). */
	public int getHeight(int x, int y, int guard) {
		return this.heights[x][y];
	}

	/**
	 * The height at world position (x, z), interpolated between the four corners of its tile: a
	 * point a quarter of the way east of a corner of height 0 towards one of height 400 gets 100.
	 */
	public int sample(int x, int z, int guard) {
		int tileX = x >> 9;
		int tileZ = z >> 9;
		int fx = x & 511;
		int fz = z & 511;
		int south = this.heights[tileX][tileZ] * (512 - fx) + this.heights[tileX + 1][tileZ] * fx >> 9;
		int north = this.heights[tileX][tileZ + 1] * (512 - fx) + this.heights[tileX + 1][tileZ + 1] * fx >> 9;
		return south * (512 - fz) + north * fz >> 9;
	}
}
