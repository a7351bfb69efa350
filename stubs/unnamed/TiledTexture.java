package unnamed;

/**
 * Stand-in for a texture a renderer back end makes from a palette of pixels, drawn as tiles of the
 * map. It draws nothing; the back ends are not built.
 */
public class TiledTexture {

	/** Would draw the texture over width by height at (x, y), tinted by argb, blended by mode. */
	public void drawTexture(int x, int y, int width, int height, int rotation, int argb, int blendMode) {
	}
}
