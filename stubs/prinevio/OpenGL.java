// Stands in for prinevio's OpenGL binding: a plain stand-in with no renderer behind it. Every call
// is accepted and draws nothing.
package prinevio;

public final class OpenGL {

	private OpenGL() {
	}

	public static void glEnable(int capability) {
	}

	public static void glDisable(int capability) {
	}

	public static void glFlush() {
	}

	public static void glMatrixMode(int mode) {
	}

	public static void glLoadIdentity() {
	}

	public static void glLoadMatrixf(float[] matrix, int offset) {
	}

	public static void glScalef(float x, float y, float z) {
	}

	public static void glTexGeni(int coordinate, int name, int value) {
	}

	public static void glTexGenfv(int coordinate, int name, float[] values, int offset) {
	}

	public static void glPixelStorei(int name, int value) {
	}

	/**
	 * The pixels passed in are neither read nor kept, unlike glTexImage3D in OpenGL, which copies
	 * them into the bound texture.
	 */
	public static void glTexImage3Dub(int target, int level, int internalFormat, int width, int height, int depth, int border, int format, int type, byte[] pixels, int offset) {
	}

	public static void glCopyTexSubImage3D(int target, int level, int xOffset, int yOffset, int zOffset, int x, int y, int width, int height) {
	}

	public static void glFramebufferTexture2DEXT(int target, int attachment, int textureTarget, int texture, int level) {
	}
}
