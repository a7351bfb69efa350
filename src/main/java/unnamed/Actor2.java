package unnamed;

/**
 * The drawing toolkit the scene, the map and the interfaces draw through: 2D fills and lines
 * with a clip, sprites and models built from decoded data, and the 3D state (matrices,
 * viewport, fog, sun, sky, grading) of the scene renderer. Each drawing back end extends it.
 * modelType names the back end in model cache keys; it is encoded: read it as
 * modelType * -587811495. id is the same value under the name some callers use.
 */
public abstract class Actor2 {
	public final int modelType;
	public final int id;

	protected Actor2(int type) {
		this.modelType = type * -1814805783;
		this.id = this.modelType;
	}

	/** Builds a drawable sprite from decoded image data. */
	public abstract Cell build(ModelData2 data, boolean alpha);

	public abstract Cell createSprite(int x, int y, int width, int height, boolean alpha);

	public abstract ModelData3 createModel(ModelData data, int flags, int lighting, int ambient, int contrast);

	public abstract SceneModel createSceneModel(int[] pixels);

	public abstract TiledTexture createTexture(int[] pixels, int offset, int width, int height, int stride, int flags);

	public abstract NumberFormatter loadSkyTexture(int id);

	public abstract void fillRect(int x, int y, int width, int height);

	public abstract void fillRect(int x, int y, int width, int height, int colour, int mode);

	public abstract void fillRectAlt(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawRect(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawFrame(int x, int y, int width, int height, int colour, int mode);

	public abstract void drawHorizontalLine(int x, int y, int length, int colour, byte guard);

	public abstract void drawVerticalLine(int x, int y, int length, int colour, byte guard);

	public abstract void drawLine(int x1, int y1, int x2, int y2, int colour, byte guard);

	public abstract void drawTexturedTriangle(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY, int sizeX, int sizeY, int sizeZ);

	public abstract void drawFlatTriangle(int x1, int y1, int x2, int y2, int colour, int width, int sizeX, int sizeY,
			int sizeZ);

	public abstract void drawTriangleTextured2(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY);

	public abstract void drawTriangleFlat(int x1, int y1, int x2, int y2, int colour, int width);

	public abstract void fillSprite(int colour, CameraState texture, int x, int y);

	public abstract void drawTestQuad(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode);

	public abstract void clear(int x, int y, int width, int height, int colour, int guard);

	public abstract void setClip(int left, int top, int right, int bottom);

	public abstract void saveClip();

	public abstract void pushState();

	public abstract void popState();

	public abstract void setState(int state, int value);

	public abstract Matrix getModelMatrix();

	public abstract void setModelMatrix(Matrix matrix);

	public abstract Matrix createMatrix();

	/** The matrix that models are drawn with. */
	public abstract Matrix getMatrix();

	public abstract void setDepthWrite(boolean enabled);

	public abstract Viewport2 copyViewport();

	public abstract void setViewport(Viewport2 viewport);

	public abstract void setTarget(int target);

	public abstract boolean canRenderModels();

	public abstract boolean supportsSceneModels();

	public abstract boolean supportsGrading();

	public abstract void setSceneModels(SceneModel first, float firstWeight, SceneModel second, float secondWeight,
			SceneModel third, float thirdWeight);

	public abstract void setFog(int colour, int start, int end);

	public abstract void setBrightness(float brightness);

	public abstract void setSunLight(int colour, float ambient, float intensity, float x, float y, float z);

	public abstract void setSkyTexture(NumberFormatter texture);

	public abstract void setBlend(float blend, float opacity, float fade, byte guard);

	public abstract void setGrading(float start, float end, float scale, float offset, float alpha);

	public abstract void setBackground(int colour, float a, float b, float c, float d, float e);

	public abstract void flush();

	public abstract void dispose(int guard);

	/* Names some callers use for the methods above. */

	/** A filled rectangle, as fillRect. */
	public void drawFilledRect(int x, int y, int width, int height, int colour, int mode) {
		this.fillRect(x, y, width, height, colour, mode);
	}

	/** A filled box (the loading bar draws its ring as two of them), as fillRect. */
	public void drawBox(int x, int y, int width, int height, int colour, int mode) {
		this.fillRect(x, y, width, height, colour, mode);
	}

	/** The sun's colour, ambient and intensity and its direction, as setSunLight. */
	public void setSun(int colour, float ambient, float intensity, float x, float y, float z) {
		this.setSunLight(colour, ambient, intensity, x, y, z);
	}
}
