package unnamed;

/**
 * Holds the loader of the varbit definitions, built in the loading stages.
 */
public class VarbitRegistry {
	public static VarbitLoader loader;
}
