package unnamed;

/**
 * Stand-in for the graphics toolkit, the renderer that draws through OpenGL or Direct3D (or
 * rasterises in software). It builds Models from ModelData for real and keeps the current
 * transform and depth-write state, but draws nothing.
 */
public class Toolkit {

	/** Which renderer this is; model caches key on it. */
	public final int id;
	final Matrix matrix = new Matrix();
	boolean depthWrite = true;

	public Toolkit(int id) {
		this.id = id;
	}

	/** The transform the next draw uses; callers set it in place. */
	public Matrix getMatrix() {
		return this.matrix;
	}

	public void setDepthWrite(boolean depthWrite) {
		this.depthWrite = depthWrite;
	}

	public Model createModel(ModelData data, int flags, int featureMask, int ambient, int contrast) {
		return new Model(this, data, flags, ambient, contrast);
	}

	/** Would draw model at transform; the stand-in draws nothing. */
	void drawModel(Model model, Matrix transform, RenderResult result, int mode) {
	}
}
