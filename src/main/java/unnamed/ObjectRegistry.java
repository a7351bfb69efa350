package unnamed;

/**
 * Holds the loader of the object definitions (Batch), built in the loading stages.
 */
public class ObjectRegistry {
	public static AssetCache loader;
}
