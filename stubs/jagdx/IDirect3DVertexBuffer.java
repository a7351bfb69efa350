// Stands in for jagdx's Direct3D vertex buffer: a plain stand-in with no device behind it. Lock maps
// no memory (address 0); uploads and unlocks succeed (0) and keep nothing.
package jagdx;

public final class IDirect3DVertexBuffer {

	private IDirect3DVertexBuffer() {
	}

	public static long Lock(long buffer, int offset, int length, int flags) {
		return 0L;
	}

	public static int Upload(long buffer, int offset, int length, int flags, long source) {
		return 0;
	}

	public static int Unlock(long buffer) {
		return 0;
	}
}
