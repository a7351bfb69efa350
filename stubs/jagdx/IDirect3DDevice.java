// Stands in for jagdx's Direct3D device: a plain stand-in with no device behind it. Each Create
// call hands out a new handle (see IUnknown) for an object that holds nothing.
package jagdx;

public final class IDirect3DDevice {

	private IDirect3DDevice() {
	}

	public static long CreateCubeTexture(long device, int edgeLength, int levels, int usage, int format, int pool) {
		return IUnknown.create();
	}

	public static long CreateVolumeTexture(long device, int width, int height, int depth, int levels, int usage, int format, int pool) {
		return IUnknown.create();
	}

	public static long CreateVertexBuffer(long device, int length, int usage, int vertexFormat, int pool) {
		return IUnknown.create();
	}
}
