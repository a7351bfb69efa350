package unnamed;

/**
 * An element placed on the world map: which map element it shows, the tile it stands on, where
 * it was last drawn on screen, and whether the pointer is over it. Int fields are encoded:
 * elementId reads * -77741815, kind (the plane) * -304245613, tileX * 1140961777, tileY *
 * -1525216117, screenX * 1435538805, screenY * 2103350755.
 */
public class MapMarker extends Node {
	public int elementId;
	public int kind;
	public int tileX;
	public int tileY;
	public int screenX;
	public int screenY;
	/** Set while the pointer is over the marker's box. */
	public boolean hidden;
	public boolean highlighted;
}
