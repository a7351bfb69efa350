package unnamed;

/**
 * Holds the loader of the light definitions, built in the loading stages.
 */
public class LightRegistry {
	public static LightLoader loader;
}
