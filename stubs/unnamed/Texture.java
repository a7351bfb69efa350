package unnamed;

/**
 * Stand-in for a texture of the OpenGL back end: its target (2D, 3D, cube), texel layout and
 * data type, and the sampling state last applied. Nothing is uploaded; the back end is not built.
 */
public class Texture {

	final GameEngine engine;
	final int target;
	final Palette format;
	final MusicPlayer2 dataType;
	/** Texels the texture holds. */
	final int size;
	final boolean mipmaps;
	boolean filtered;

	Texture(GameEngine engine, int target, Palette format, MusicPlayer2 dataType, int size, boolean mipmaps) {
		this.engine = engine;
		this.target = target;
		this.format = format;
		this.dataType = dataType;
		this.size = size;
		this.mipmaps = mipmaps;
	}

	/** Sets the texture's sampling: filtered (linear) or nearest. */
	void applyState(boolean filtered) {
		this.filtered = filtered;
	}
}
