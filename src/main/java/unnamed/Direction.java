package unnamed;

/**
 * The eight compass directions an NPC can be set to face when it spawns (ScriptDefinition's
 * spawnDirection, read by id through Enums.forId), clockwise from north with ids 0 to 7. p is the
 * one an NPC faces when its definition gives none.
 */
public class Direction implements IdProvider {

	public static final Direction NORTH = new Direction(0);

	public static final Direction NORTH_EAST = new Direction(1);

	public static final Direction EAST = new Direction(2);

	public static final Direction SOUTH_EAST = new Direction(3);

	public static final Direction SOUTH = new Direction(4);

	public static final Direction SOUTH_WEST = new Direction(5);

	public static final Direction WEST = new Direction(6);

	public static final Direction NORTH_WEST = new Direction(7);

	public static final Direction p = SOUTH;

	final int id;

	Direction(int id) {
		this.id = id;
	}

	@Override
	public int getId(int guard) {
		return this.id;
	}

	/** All eight, ordered by id. */
	static Direction[] values(int guard) {
		return new Direction[] { NORTH, NORTH_EAST, EAST, SOUTH_EAST, SOUTH, SOUTH_WEST, WEST, NORTH_WEST };
	}
}
