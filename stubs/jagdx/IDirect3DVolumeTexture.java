// Stands in for jagdx's Direct3D volume texture: a plain stand-in with no device behind it; uploads
// succeed (0) and keep nothing.
package jagdx;

public final class IDirect3DVolumeTexture {

	private IDirect3DVolumeTexture() {
	}

	public static int Upload(long texture, int level, int x, int y, int z, int width, int height, int depth, int rowPitch, int slicePitch, int flags) {
		return 0;
	}
}
