// Stands in for the OpenGL drawing back end (a renderer): a plain stand-in with no renderer behind
// it. It keeps the texture state it is given (the bound texture, its mode, whether the layer is
// on) and draws nothing; it offers neither float textures nor texture-coordinate generation, and
// takes every texture as RGBA.
package unnamed;

public class GameEngine {

	/** GL_RGBA, the one texel layout this stand-in takes. */
	static final int RGBA = 6408;

	/** Whether the back end generates texture coordinates; the stand-in does not. */
	boolean hasTexGen;

	Texture boundTexture;
	int textureMode;
	boolean layerActive;

	void bindTexture(Texture texture) {
		boundTexture = texture;
	}

	void setTextureMode(int mode) {
		textureMode = mode;
	}

	void setLayerActive(boolean active) {
		layerActive = active;
	}

	boolean supportsFloatTextures() {
		return false;
	}

	/** The GL internal format for texels of this layout and data type. */
	static int internalFormat(Palette format, MusicPlayer2 dataType) {
		return RGBA;
	}

	/** The GL pixel format of source texels of this layout. */
	static int pixelFormat(Palette format) {
		return RGBA;
	}
}
