package unnamed;

/**
 * Holds the loader of the bar group definitions, one of the five the composite loader combines, built in the loading stages.
 */
public class BarGroups {
	public static GroupLoader loader;
}
