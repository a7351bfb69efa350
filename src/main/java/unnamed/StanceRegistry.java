package unnamed;

/**
 * Holds the loader of the stance definitions, built in the loading stages.
 */
public class StanceRegistry {
	public static StanceLoader loader;
}
