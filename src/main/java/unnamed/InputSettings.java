package unnamed;

/**
 * Holds the input defaults, read from the defaults archive in the loading stages.
 */
public class InputSettings {
	public static InputDefaults defaults;
}
