package unnamed;

/**
 * Holds the loader of the interface group definitions, one of the five the composite loader combines, built in the loading stages.
 */
public class InterfaceGroups {
	public static GroupLoader loader;
}
