package unnamed;

/**
 * Holds the loader of the identity kit definitions, built in the loading stages.
 */
public class IdentityRegistry {
	public static IdentityLoader loader;
}
