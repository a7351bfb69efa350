package unnamed;

/**
 * Holds the DefinitionCache built in the loading stages; the animation loader reads through it.
 */
public class DefinitionSlots {
	public static DefinitionCache cache;
}
