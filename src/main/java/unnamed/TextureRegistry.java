package unnamed;

/**
 * Holds the loader of the textures, over the texture and texture sprite archives, built in the loading stages.
 */
public class TextureRegistry {
	public static TextureLoader loader;
}
