package unnamed;

/**
 * Holds the loader of the icon group definitions, one of the five the composite loader combines, built in the loading stages.
 */
public class IconGroups {
	public static GroupLoader loader;
}
