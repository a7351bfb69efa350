package unnamed;

/**
 * Holds the loader of the overlay definitions, built in the loading stages over the config and
 * sprite archives.
 */
public class OverlayRegistry {
	public static LoaderHolder loader;
}
