package unnamed;

/**
 * Holds the loader of the spot animation definitions, built in the loading stages.
 */
public class SpotRegistry {
	public static SpotLoader loader;
}
