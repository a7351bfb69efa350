package unnamed;

/**
 * Holds the shader defaults, read from the defaults archive in the loading stages.
 */
public class ShaderSettings {
	public static ShaderLoader defaults;
}
