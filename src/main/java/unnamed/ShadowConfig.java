package unnamed;

/**
 * The sprite group of the floor shadows, looked up by name with the other map sprite ids.
 */
public class ShadowConfig {
	/** Written as id * -1273888199. */
	static int floorShadowsId;
}
