package unnamed;

/**
 * Holds the loader of the composite definitions, over the five group loaders, built in the loading stages.
 */
public class CompositeRegistry {
	public static CompositeLoader loader;
}
