// Stands in for jagdx's Direct3D cube texture: a plain stand-in with no device behind it; uploads
// succeed (0) and keep nothing.
package jagdx;

public final class IDirect3DCubeTexture {

	private IDirect3DCubeTexture() {
	}

	public static int Upload(long texture, int face, int level, int x, int y, int width, int height, int rowPitch, int source, int flags) {
		return 0;
	}
}
