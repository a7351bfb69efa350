package unnamed;

/**
 * Stand-in for a 2D texture of the OpenGL back end, made from a texture definition's pixels and
 * kept in the texture cache. It keeps its size and sampling flags; nothing is uploaded.
 */
public class CachedTexture extends Texture {

	/** The next texture name handed out, as the driver would. */
	static int nextName = 1;

	final int width;
	final int height;
	final int textureTarget;
	final int textureName;
	final boolean alpha;
	boolean repeat;
	boolean lit;

	CachedTexture(GameEngine engine, int target, Palette format, MusicPlayer2 dataType, int width, int height, boolean alpha,
			float[] pixels, Palette sourceFormat) {
		super(engine, target, format, dataType, width * height, false);
		this.width = width;
		this.height = height;
		this.alpha = alpha;
		this.textureTarget = target;
		this.textureName = nextName++;
	}

	CachedTexture(GameEngine engine, int target, int width, int height, boolean alpha, int[] pixels, int offset, int scanWidth,
			boolean flip) {
		super(engine, target, Palette.DEFAULT_PALETTE, MusicPlayer2.DEFAULT_MODE, width * height, false);
		this.width = width;
		this.height = height;
		this.alpha = alpha;
		this.textureTarget = target;
		this.textureName = nextName++;
	}

	void setFlags(boolean repeat, boolean lit) {
		this.repeat = repeat;
		this.lit = lit;
	}
}
