// Stands in for the OpenGL drawing back end (a renderer): a plain stand-in with no renderer behind
// it. It keeps the texture state it is given (the unit, the bound texture and its mode, the
// combine mode, whether the layer is on) and draws nothing; it offers neither float textures,
// texture-coordinate generation nor a reflection map, and takes every texture as RGBA.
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

	/** The texture unit that texture calls go to. */
	int activeUnit;

	/** Seconds of texture animation, which scrolling and animated textures are drawn at. */
	float animationTime;

	int combineRgb;
	int combineAlpha;

	void setActiveUnit(int unit) {
		activeUnit = unit;
	}

	/** The same as setActiveUnit, under the name some layers call it by. */
	void setActiveTextureUnit(int unit) {
		setActiveUnit(unit);
	}

	/** The same as setTextureMode, under the name some layers call it by. */
	void setTextureStage(int mode) {
		setTextureMode(mode);
	}

	void setTexEnvCombine(int rgb, int alpha) {
		combineRgb = rgb;
		combineAlpha = alpha;
	}

	void setCombineAlpha(int source, int operand, int scale) {
	}

	void setTexEnvOperand(int source, int operand, int scale) {
	}

	/** The back end's matrices (column-major 4x4), held by index: the camera's among them. */
	static class MatrixSource {
		float[][] matrices = { {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1} };

		float[] getMatrix(int index) {
			return matrices[index];
		}
	}

	/** Where the layers read the camera matrix from, and its index there (the reflection map's texture matrix). */
	MatrixSource matrixSource = new MatrixSource();
	int matrixIndex;

	/** The reflection map of the scene; the stand-in has none. */
	ReflectionMap getReflectionMap() {
		return null;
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
