package unnamed;

/**
 * Holds the loader registry built in the loading stages.
 */
public class LoaderSlots {
	public static LoaderRegistry registry;
}
