package unnamed;

/**
 * Holds the source of the textures' pixels, built in the loading stages over the texture and
 * texture sprite archives.
 */
public class TextureRegistry {
	public static ImageSpriteLoader loader;
}
