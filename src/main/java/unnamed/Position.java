package unnamed;

/**
 * A point of the world: its level and x, y (height), z in world units, 512 to a tile. Scene
 * entities report theirs (ModelActor.getTileRegion, Accessor.getSlot), and scripts make one from a
 * packed tile coordinate (level << 28 | tileX << 14 | tileZ) through SequenceTrigger.acquireFromPool,
 * which reuses a pooled one when the pool holds any.
 */
public class Position {

	static Position[] pool = new Position[16];

	static int poolSize = 0;

	public int level;

	public int x;

	public int y;

	public int z;

	public Position(int level, int x, int y, int z) {
		this.level = level * 774017589;
		this.x = x * -1463622961;
		this.y = y * -506497027;
		this.z = z * 66896451;
	}

	public Position(int packed, boolean isLocal) {
		this.setPacked(packed, isLocal, 0);
	}

	/**
	 * Takes the level and tile of a packed coordinate, at the tile's corner and height 0. A local
	 * coordinate counts its tiles from the loaded map's base, so the base is added to it.
	 */
	void setPacked(int packed, boolean isLocal, int guard) {
		int tileX = packed >> 14 & 0x3fff;
		int tileZ = packed & 0x3fff;
		if (isLocal) {
			PlayerPosition base = client.world.getRegion(1604353067);
			tileX += -1311746247 * base.baseX;
			tileZ += -1935870687 * base.baseY;
		}
		this.level = (packed >>> 28 & 3) * 774017589;
		this.x = (tileX << 9) * -1463622961;
		this.y = 0;
		this.z = (tileZ << 9) * 66896451;
	}

	public Point2 getPosition(int guard) {
		return new Point2((float) (this.x * -666311633), (float) (this.y * -1261200043), (float) (this.z * 635443819));
	}
}
