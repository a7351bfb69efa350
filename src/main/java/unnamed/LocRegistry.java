package unnamed;

/**
 * Holds the loader of the object (loc) definitions and the loader of the particle effects, both
 * built in the loading stages.
 */
public class LocRegistry {
	public static LocLoader loader;
	public static EffectLoader effects;
}
