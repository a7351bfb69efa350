package unnamed;

/**
 * A pending change to one tile layer (wall, loc, object or ground item), as the packet handlers
 * queue it (ScrollState2.upsertEntry, ActionKind.addOrUpdateEntry), Region.refreshTarget records
 * what the tile holds and MapRegionLoader.updateEntity applies it: the level, layer type and tile
 * it is at, what the tile held before (start) and what it is to hold (target). The files name it
 * CacheEntry, which is the object cache's strong entry, so it stands here under its own name.
 * Encoded fields keep the multipliers of those files.
 */
public class LocChange extends Node {

	/** The changes Region.load places in the scene when it is rebuilt (Toolkit2.updateLinkables). */
	static NodeList loadQueue = new NodeList();

	/** The changes that carry their own model material (ActionKind.addOrUpdateEntry). */
	static NodeList streamQueue = new NodeList();

	/** The id handed to the next material's ArgChecker. */
	static long counter;

	/** The level: level * 444787637. */
	int level;

	/** The layer type, 0 wall to 3 ground item: layer * -513939635. */
	int layer;

	/** The tile's first coordinate: x * 298144965. */
	int x;

	/** The tile's second coordinate: y * 1089765753. */
	int y;

	int startX;

	int startY;

	int startPlane;

	int targetX;

	int targetY;

	int targetPlane;

	/** The material the change carries, or null. */
	ArgChecker path;

	/** Set when a change arrives (or the scene is rebuilt) and its target is still to be put in. */
	boolean active;

	/** Set when the change is over and the tile is to get back what it held at the start. */
	boolean touched;

	boolean finished;

	boolean dirty;

	/** The change has reached its target (or the tile is back as it was): it leaves its queue. */
	void clearTarget(int guard) {
		this.unlink(0);
	}

	/** Drops every pending change, as a new login or region starts. */
	static void reset(int guard) {
		loadQueue.reset(0);
		streamQueue.reset(0);
	}
}
