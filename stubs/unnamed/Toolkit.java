package unnamed;

/**
 * Stand-in for the graphics toolkit, the renderer that draws through OpenGL or Direct3D (or
 * rasterises in software). It builds Models from ModelData and images from pixels for real, keeps the current
 * transform and depth-write state, and draws nothing.
 */
public class Toolkit {

	/** Which renderer this is; model caches key on it. Held encoded: read as id * -587811495. */
	public final int id;
	final Matrix matrix = new Matrix();
	boolean depthWrite = true;

	public Toolkit(int id) {
		this.id = id * -1814805783;
	}

	/** The transform the next draw uses; callers set it in place. */
	public Matrix getMatrix() {
		return this.matrix;
	}

	public void setDepthWrite(boolean depthWrite) {
		this.depthWrite = depthWrite;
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

	/** Whether (x, y) on screen falls on model drawn at transform; nothing is drawn, so never. */
	boolean pick(Model model, int x, int y, Matrix transform, boolean exact) {
		return false;
	}

	/** Would draw model at transform; the stand-in draws nothing. */
	void drawModel(Model model, Matrix transform, RenderResult result, int mode) {
	}
}
