package unnamed;

/**
 * Stand-in for the graphics toolkit, the renderer that draws through OpenGL or Direct3D (or
 * rasterises in software): the drawing back end the scene, the map and the interfaces draw
 * through (Actor2). It builds Models from ModelData and images from pixels for real, keeps the
 * current transform, viewport, clip and depth-write state, and draws nothing.
 */
public class Toolkit extends Actor2 {

	Matrix matrix = new Matrix();
	boolean depthWrite = true;
	Viewport2 viewport = new Viewport2();
	int clipLeft, clipTop, clipRight, clipBottom;
	CameraRenderer camera = new CameraRenderer();
	Viewport2 view = new Viewport2();
	Viewport2 projection = new Viewport2();

	/** id names the back end; Actor2 keeps it encoded as modelType (and id). */
	public Toolkit(int id) {
		super(id);
	}

	/** The transform the next draw uses; callers set it in place. */
	public Matrix getMatrix() {
		return this.matrix;
	}

	public Matrix getModelMatrix() {
		return this.matrix;
	}

	public void setModelMatrix(Matrix matrix) {
		this.matrix = matrix;
	}

	public Matrix createMatrix() {
		return new Matrix();
	}

	public void setDepthWrite(boolean depthWrite) {
		this.depthWrite = depthWrite;
	}

	public Viewport2 copyViewport() {
		Viewport2 copy = new Viewport2();
		System.arraycopy(this.viewport.data, 0, copy.data, 0, 16);
		return copy;
	}

	public void setViewport(Viewport2 viewport) {
		this.viewport = viewport;
	}

	public void setClip(int left, int top, int right, int bottom) {
		this.clipLeft = left;
		this.clipTop = top;
		this.clipRight = right;
		this.clipBottom = bottom;
	}

	/** Models are built for real (createModel), so the scene can use them. */
	public boolean canRenderModels() {
		return true;
	}

	/** The stand-in makes no environment maps or colour grading, as a back end without them. */
	public boolean supportsSceneModels() {
		return false;
	}

	public boolean supportsGrading() {
		return false;
	}

	/** A sprite of the decoded image's pixels. */
	public Cell build(ModelData2 data, boolean alpha) {
		return new Image(data.getPixels(alpha), data.getWidth(), data.getHeight());
	}

	/** A sprite copied from the screen's width by height at (x, y); nothing is drawn, so blank. */
	public Cell createSprite(int x, int y, int width, int height, boolean alpha) {
		return new Image(new int[width * height], width, height);
	}

	public SceneModel createSceneModel(int[] pixels) {
		return new SceneModel();
	}

	public TiledTexture createTexture(int[] pixels, int offset, int width, int height, int stride, int flags) {
		return new TiledTexture();
	}

	/** The sky texture of the given id: a handle the stand-in only hands back to setSkyTexture. */
	public NumberFormatter loadSkyTexture(int id) {
		return new NumberFormatter() {
		};
	}

	// The draws and the render state below would reach the back end; the stand-in draws nothing.
	public void fillRect(int x, int y, int width, int height) {
	}

	public void drawTile(int x, int y, int srcX, int srcY, int width, int height, byte[] mask, int flag, int shade) {
	}

	/** Materials hold no data the stand-in could blend: the nearer end stands, from up to half way, to after. */
	public NumberFormatter interpolate(NumberFormatter from, NumberFormatter to, float progress, NumberFormatter current) {
		return progress < 0.5F ? from : to;
	}

	public void fillRect(int x, int y, int width, int height, int colour, int mode) {
	}

	public void fillRectAlt(int x, int y, int width, int height, int colour, int mode) {
	}

	public void drawRect(int x, int y, int width, int height, int colour, int mode) {
	}

	public void drawFrame(int x, int y, int width, int height, int colour, int mode) {
	}

	public void drawHorizontalLine(int x, int y, int length, int colour, byte guard) {
	}

	public void drawVerticalLine(int x, int y, int length, int colour, byte guard) {
	}

	public void drawLine(int x1, int y1, int x2, int y2, int colour, byte guard) {
	}

	public void drawTexturedTriangle(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY, int sizeX, int sizeY, int sizeZ) {
	}

	public void drawFlatTriangle(int x1, int y1, int x2, int y2, int colour, int width, int sizeX, int sizeY, int sizeZ) {
	}

	public void drawTriangleTextured2(int x1, int y1, int x2, int y2, int colour, int width, CameraState texture,
			int originX, int originY) {
	}

	public void drawTriangleFlat(int x1, int y1, int x2, int y2, int colour, int width) {
	}

	public void fillSprite(int colour, CameraState texture, int x, int y) {
	}

	public void drawTestQuad(int x1, int y1, float z1, int x2, int y2, float z2, int x3, int y3, float z3,
			int colour1, int colour2, int colour3, int mode) {
	}

	public void clear(int x, int y, int width, int height, int colour, int guard) {
	}

	public void saveClip() {
	}

	public void pushState() {
	}

	public void popState() {
	}

	public void setState(int state, int value) {
	}

	public void setTarget(int target) {
	}

	public void setSceneModels(SceneModel first, float firstWeight, SceneModel second, float secondWeight,
			SceneModel third, float thirdWeight) {
	}

	public void setFog(int colour, int start, int end) {
	}

	public void setBrightness(float brightness) {
	}

	public void setSunLight(int colour, float ambient, float intensity, float x, float y, float z) {
	}

	public void setSkyTexture(NumberFormatter texture) {
	}

	public void setBlend(float blend, float opacity, float fade, byte guard) {
	}

	public void setGrading(float start, float end, float scale, float offset, float alpha) {
	}

	public void setBackground(int colour, float a, float b, float c, float d, float e) {
	}

	public void flush() {
	}

	public void dispose(int guard) {
	}

	public void clear(int mode, int colour) {
	}

	public void clear() {
	}

	public void drawRect(int x1, int y1, int x2, int y2) {
	}

	/** The viewport rectangle on the drawing surface, which project maps points into. */
	int viewX, viewY, viewWidth, viewHeight;

	public void setViewport(int x, int y, int width, int height) {
		this.viewX = x;
		this.viewY = y;
		this.viewWidth = width;
		this.viewHeight = height;
	}

	public Matrix getCameraMatrix() {
		return this.camera.view;
	}

	/**
	 * Eye space from the camera's view, then the camera's projection onto the drawing surface (the
	 * viewport's origin added): a perspective one takes fieldX and fieldY as the fields of view in
	 * radians, an orthographic one fieldX as the size the viewport's width spans. project gives -1
	 * for both coordinates of a point behind the near plane; projectDirect divides regardless.
	 */
	public void project(int x, int y, int z, float[] out) {
		this.project(x, y, z, out, true);
	}

	public void projectDirect(int x, int y, int z, float[] out) {
		this.project(x, y, z, out, false);
	}

	void project(int x, int y, int z, float[] out, boolean clip) {
		Matrix v = this.camera.view;
		float ex = v.m00 * x + v.m01 * y + v.m02 * z + v.tx;
		float ey = v.m10 * x + v.m11 * y + v.m12 * z + v.ty;
		float ez = v.m20 * x + v.m21 * y + v.m22 * z + v.tz;
		float halfWidth = this.viewWidth / 2.0F, halfHeight = this.viewHeight / 2.0F;
		out[2] = ez;
		if (this.camera.orthographic) {
			float scale = this.camera.fieldX == 0.0F ? 1.0F : this.viewWidth / this.camera.fieldX;
			out[0] = this.viewX + halfWidth + ex * scale;
			out[1] = this.viewY + halfHeight - ey * scale;
		} else if (ez == 0.0F || clip && ez < this.camera.near) {
			out[0] = out[1] = -1.0F;
		} else {
			out[0] = this.viewX + halfWidth + ex / ez * halfWidth / (float) Math.tan(this.camera.fieldX / 2.0F);
			out[1] = this.viewY + halfHeight - ey / ez * halfHeight / (float) Math.tan(this.camera.fieldY / 2.0F);
		}
	}

	public void setBlend(int mode, int guard) {
	}

	public void setCamera(Matrix view) {
		this.camera.view.copyFrom(view);
	}

	/** The stand-in keeps the view as a Matrix; a Viewport2 view only stands in the data. */
	public void setCamera(Viewport2 view) {
		this.view = view;
	}

	public CameraRenderer getCamera() {
		return new CameraRenderer(this.camera);
	}

	public void restoreCamera(CameraRenderer camera) {
		this.camera.copyFrom(camera);
	}

	public CameraRenderer createProjection() {
		return new CameraRenderer();
	}

	public void setProjection(CameraRenderer projection) {
		this.camera.copyFrom(projection);
	}

	public void setProjection(Viewport2 projection) {
		this.projection = projection;
	}

	public void setDepthTest(boolean enabled) {
	}

	public void setLighting(boolean enabled) {
	}

	public void restoreAll() {
	}

	public void restoreLighting() {
	}

	public void resetState() {
		this.matrix = new Matrix();
		this.camera = new CameraRenderer();
		this.depthWrite = true;
	}

	/** The stand-in has no render passes into widgets. */
	public boolean isPassReady() {
		return false;
	}

	public void beginPass() {
	}

	public void setSceneActive(boolean active) {
	}

	/** Nothing is shown, as by a back end drawing off screen. */
	public boolean isOffscreen() {
		return true;
	}

	public void setAmbient(float intensity) {
	}

	public Cell fromPixels(int[] pixels, int offset, int scan, int width, int height, int guard) {
		int[] copy = new int[width * height];
		for (int row = 0; row < height; row++) {
			System.arraycopy(pixels, offset + row * scan, copy, row * width, width);
		}
		return new Image(copy, width, height);
	}

	public void resizeCanvas(java.awt.Canvas canvas, int width, int height, int guard) {
	}

	/** No graphics device: vendor 0, the stand-in's own name. */
	public ConfigRecord getRendererInfo() {
		return new ConfigRecord(0, "stand-in", 0, "none", 0L);
	}

	// The stand-in has no anti-aliasing and no device of its own to change.
	public boolean isActive() {
		return false;
	}

	public boolean isReady() {
		return false;
	}

	public void apply() {
	}

	public boolean isEnabled() {
		return false;
	}

	public boolean isSupported() {
		return false;
	}

	public void disable() {
	}

	public boolean isAvailable() {
		return false;
	}

	public boolean isPending() {
		return false;
	}

	public void cancel() {
	}

	public void applyCanCast(boolean canCast) {
	}

	public ModelData3 createModel(ModelData data, int flags, int featureMask, int ambient, int contrast) {
		return new ModelData3(this, data, flags, ambient, contrast);
	}

	/**
	 * An image of width by height pixels taken from pixels (rows scanWidth apart, from offset);
	 * with alpha the top byte of each pixel is its opacity. The stand-in makes a BufferedImage.
	 */
	public Object createImage(int[] pixels, int offset, int scanWidth, int width, int height, boolean alpha, int guard) {
		java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
				alpha ? java.awt.image.BufferedImage.TYPE_INT_ARGB : java.awt.image.BufferedImage.TYPE_INT_RGB);
		image.setRGB(0, 0, width, height, pixels, offset, scanWidth);
		return image;
	}

	/**
	 * Whether the point (x, y) of the viewport the scene was last drawn in falls on a face of model
	 * drawn at transform, seen by the camera that drew the scene (ActionOption.viewportPointOf).
	 */
	boolean pick(Model model, int x, int y, Matrix transform, boolean exact) {
		float[][] points = new float[model.vertexCount][];
		for (int v = 0; v < model.vertexCount; v++) {
			float vx = model.vertexX[v], vy = model.vertexY[v], vz = model.vertexZ[v];
			points[v] = ActionOption.viewportPointOf(transform.m00 * vx + transform.m01 * vy + transform.m02 * vz + transform.tx,
					transform.m10 * vx + transform.m11 * vy + transform.m12 * vz + transform.ty,
					transform.m20 * vx + transform.m21 * vy + transform.m22 * vz + transform.tz);
		}
		for (int face = 0; face < model.faceCount; face++) {
			float[] a = points[model.faceA[face]], b = points[model.faceB[face]], c = points[model.faceC[face]];
			if (a != null && b != null && c != null) {
				float ab = (b[0] - a[0]) * (y - a[1]) - (b[1] - a[1]) * (x - a[0]);
				float bc = (c[0] - b[0]) * (y - b[1]) - (c[1] - b[1]) * (x - b[0]);
				float ca = (a[0] - c[0]) * (y - c[1]) - (a[1] - c[1]) * (x - c[0]);
				if (ab >= 0 && bc >= 0 && ca >= 0 || ab <= 0 && bc <= 0 && ca <= 0) {
					return true;
				}
			}
		}
		return false;
	}

	/** Would draw model at transform; the stand-in draws nothing. */
	void drawModel(Model model, Matrix transform, RenderResult result, int mode) {
	}

	/** A sprite the stand-in keeps as pixels; its draws draw nothing. */
	static final class Image extends Cell {
		final int[] pixels;
		final int width;
		final int height;

		Image(int[] pixels, int width, int height) {
			this.pixels = pixels;
			this.width = width;
			this.height = height;
		}

		public int getWidth() {
			return this.width;
		}

		public int getHeight() {
			return this.height;
		}

		/** The colour of the top-left pixel. */
		public int getColor() {
			return this.pixels.length > 0 ? this.pixels[0] : 0;
		}

		public void draw(int x, int y) {
		}

		public void drawMasked(int x, int y, CameraState mask, int maskX, int maskY) {
		}

		public void drawSimple(int x, int y, int width, int height) {
		}

		public void drawRect(int x, int y, int width, int height) {
		}

		public void drawAlpha(int x, int y, int width, int height, int mode, int colour, int blend) {
		}

		public void drawScaled(int x, int y, int width, int height, int mode, int colour, int blend) {
		}

		public void drawAlphaAt(int x, int y, int mode, int colour, int blend) {
		}

		public void setPosition(float centreX, float centreY, int scale, int angle) {
		}

		public void drawScaledAlpha(float centreX, float centreY, int scale, int angle, int mode, int colour, int blend) {
		}

		public void drawRotated(float centreX, float centreY, float pivotX, float pivotY, int scaleX, int scaleY,
				int angle, int mode, int colour, int blend) {
		}
	}
}
