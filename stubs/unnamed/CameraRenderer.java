package unnamed;

/**
 * Stand-in for the renderer's camera: the view and projection a back end draws through (and binds
 * as its viewport). It keeps the view transform so a copy can be taken and restored; nothing is
 * drawn through it.
 */
public class CameraRenderer {

	final Matrix view = new Matrix();

	public CameraRenderer() {
	}

	public CameraRenderer(CameraRenderer other) {
		this.copyFrom(other);
	}

	public void copyFrom(CameraRenderer other) {
		this.view.copyFrom(other.view);
	}
}
