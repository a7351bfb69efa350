package unnamed;

/**
 * One zone of a HitMap: a rectangle of the world on one plane (the area) and the rectangle the
 * map shows it at (the zone), both in tile coordinates and inclusive. A point in one rectangle is
 * carried to the other by its offset from the rectangle's minimum corner. The zone bounds are
 * encoded: zoneMinX read * 1155434839, zoneMaxX * 600886413, zoneMinY * -1860908907, zoneMaxY *
 * 549298387.
 */
public class MapRegion extends Node {
	final int plane;
	final int areaMinX;
	final int areaMinY;
	final int areaMaxX;
	final int areaMaxY;
	int zoneMinX;
	int zoneMinY;
	int zoneMaxX;
	int zoneMaxY;

	/** The values in record order: the plane, the area's min x, min y, max x, max y, then the zone's. */
	MapRegion(int plane, int areaMinX, int areaMinY, int areaMaxX, int areaMaxY, int zoneMinX, int zoneMinY,
			int zoneMaxX, int zoneMaxY) {
		this.plane = plane;
		this.areaMinX = areaMinX;
		this.areaMinY = areaMinY;
		this.areaMaxX = areaMaxX;
		this.areaMaxY = areaMaxY;
		this.zoneMinX = zoneMinX * -1839041945;
		this.zoneMinY = zoneMinY * -531905859;
		this.zoneMaxX = zoneMaxX * -983050683;
		this.zoneMaxY = zoneMaxY * -1975797925;
	}

	/** Whether (x, y) lies in the zone, the rectangle on the map. */
	boolean containsZone(int x, int y, int guard) {
		return x >= this.zoneMinX * 1155434839 && x <= this.zoneMaxX * 600886413 && y >= this.zoneMinY * -1860908907
				&& y <= this.zoneMaxY * 549298387;
	}

	/** Whether (x, y) lies in the world area, on any plane. */
	boolean containsArea(int x, int y, byte guard) {
		return x >= this.areaMinX && x <= this.areaMaxX && y >= this.areaMinY && y <= this.areaMaxY;
	}

	/** Whether (x, y) on plane lies in the world area. */
	boolean containsOnPlane(int plane, int x, int y, int guard) {
		return plane == this.plane && this.containsArea(x, y, (byte) 0);
	}

	/** Carries a zone point to the world: offsets gets the plane, x and y. */
	void toWorldOffsets(int x, int y, int[] offsets, int guard) {
		offsets[0] = this.plane;
		offsets[1] = this.areaMinX + (x - this.zoneMinX * 1155434839);
		offsets[2] = this.areaMinY + (y - this.zoneMinY * -1860908907);
	}

	/** Carries a world point to the zone: offsets gets the plane, and x and y on the map. */
	void toLocalOffsetsChecked(int x, int y, int[] offsets, int guard) {
		offsets[0] = this.plane;
		offsets[1] = this.zoneMinX * 1155434839 + (x - this.areaMinX);
		offsets[2] = this.zoneMinY * -1860908907 + (y - this.areaMinY);
	}
}
