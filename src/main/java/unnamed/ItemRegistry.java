package unnamed;

/**
 * Holds the loader of the item definitions, built in the loading stages.
 */
public class ItemRegistry {
	public static ItemLoader loader;
}
