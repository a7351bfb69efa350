package unnamed;

/**
 * The map's static elements (the world's "_staticelements" entry): for each, its tile packed as
 * plane << 28 | x << 14 | y, and in rotations its element id (StaticElementLoader). An absent entry gives an empty
 * set, TileData(0).
 */
public class TileData {
	public final int[] packedPos;
	public final int[] rotations;

	public TileData(int count) {
		this.packedPos = new int[count];
		this.rotations = new int[count];
	}
}
