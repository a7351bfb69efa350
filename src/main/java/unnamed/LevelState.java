package unnamed;

/** The plane (height level, 0 to 3) the local player stands on, and the zone updates address. */
public class LevelState {
	/** Encoded: read * 1791418993. */
	public static int plane;
}
