package unnamed;

/**
 * Stand-in for the renderer's camera: the view and projection a back end draws through (and binds
 * as its viewport). It keeps the view transform and the projection last set, so a copy can be
 * taken and restored; nothing is drawn through it.
 */
public class CameraRenderer {

	final Matrix view = new Matrix();
	boolean orthographic;
	float near;
	float far;
	/** For a perspective projection the two fields of view; for an orthographic one, the size. */
	float fieldX;
	float fieldY;

	/** The camera as first made, that the default layout configures each axis with. */
	public static final CameraRenderer DEFAULT_VALUE = new CameraRenderer();

	public CameraRenderer() {
	}

	public CameraRenderer(CameraRenderer other) {
		this.copyFrom(other);
	}

	public void copyFrom(CameraRenderer other) {
		this.view.copyFrom(other.view);
		this.orthographic = other.orthographic;
		this.near = other.near;
		this.far = other.far;
		this.fieldX = other.fieldX;
		this.fieldY = other.fieldY;
	}

	/** The widget projection last set: the eight values the scene passes, and the zoom (0 for none). */
	final int[] widgetProjection = new int[8];
	int widgetZoom;

	/** Sets the projection a model widget is drawn with; the stand-in keeps the values. */
	public void drawMesh(int a, int b, int c, int d, int e, int f, int screenWidth, int screenHeight, int zoom) {
		this.drawMeshSimple(a, b, c, d, e, f, screenWidth, screenHeight);
		this.widgetZoom = zoom;
	}

	public void drawMeshSimple(int a, int b, int c, int d, int e, int f, int screenWidth, int screenHeight) {
		int[] values = {a, b, c, d, e, f, screenWidth, screenHeight};
		System.arraycopy(values, 0, this.widgetProjection, 0, 8);
		this.widgetZoom = 0;
	}

	public void setPerspective(float near, float far, float fieldX, float fieldY) {
		this.orthographic = false;
		this.near = near;
		this.far = far;
		this.fieldX = fieldX;
		this.fieldY = fieldY;
	}

	/**
	 * A perspective projection given as the screen centre, the focal lengths across and down, the
	 * planes and the screen's size: kept as its two fields of view.
	 */
	public void setPerspective(int centreX, int centreY, float focalX, float focalY, float near, float far, int width, int height) {
		this.setPerspective(near, far, (float) (2.0 * Math.atan(width / (2.0 * focalX))), (float) (2.0 * Math.atan(height / (2.0 * focalY))));
	}

	public void setOrthographic(float near, float far, int size) {
		this.orthographic = true;
		this.near = near;
		this.far = far;
		this.fieldX = this.fieldY = size;
	}
}
