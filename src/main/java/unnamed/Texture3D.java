/*
 * Wraps a three-dimensional GL texture of width × height × depth texels, passing that product to
 * Texture as its size. One constructor uploads caller-supplied byte texels in a given source
 * format, and the other allocates storage with no data. Both bind the texture before any GL call
 * and finish with applyState(true). Four identical copy methods copy a rectangle from the current
 * read buffer into one depth slice and then flush.
 */
package unnamed;

import prinevio.OpenGL;

public class Texture3D extends Texture {

	final int depth;
	final int height;
	final int width;

	Texture3D(GameEngine engine, Palette format, MusicPlayer2 dataType, int width, int height, int depth, byte[] texels, Palette sourceFormat) {
		super(engine, 32879, format, dataType, width * height * depth, false);
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.engine.bindTexture(this);
		// The pixel-store parameter is set to 1 only around this upload and put back to 4
		// afterwards, so the change does not carry into later uploads.
		OpenGL.glPixelStorei(3317, 1);
		OpenGL.glTexImage3Dub(this.target, 0, GameEngine.internalFormat(this.format, this.dataType), this.width, this.height, this.depth, 0, GameEngine.pixelFormat(sourceFormat), 5121, texels, 0);
		OpenGL.glPixelStorei(3317, 4);
		this.applyState(true);
	}

	Texture3D(GameEngine engine, Palette format, MusicPlayer2 dataType, int width, int height, int depth) {
		super(engine, 32879, format, dataType, width * height * depth, false);
		this.width = width;
		this.height = height;
		this.depth = depth;
		this.engine.bindTexture(this);
		// Passing null texels reserves storage for every slice without filling it, so its contents
		// are undefined until copied or uploaded into.
		OpenGL.glTexImage3Dub(this.target, 0, GameEngine.internalFormat(this.format, this.dataType), this.width, this.height, this.depth, 0, GameEngine.pixelFormat(this.format), 5121, null, 0);
		this.applyState(true);
	}

	void copyRegion(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
		this.engine.bindTexture(this);
		// The rectangle at (x, y) of width × height goes to (xOffset, yOffset) within slice
		// zOffset; copyRegionAt, copyRegionSlice and copyRegionBlock do exactly the same.
		OpenGL.glCopyTexSubImage3D(this.target, 0, xOffset, yOffset, zOffset, x, y, width, height);
		OpenGL.glFlush();
	}

	void copyRegionAt(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
		this.engine.bindTexture(this);
		OpenGL.glCopyTexSubImage3D(this.target, 0, xOffset, yOffset, zOffset, x, y, width, height);
		OpenGL.glFlush();
	}

	void copyRegionSlice(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
		this.engine.bindTexture(this);
		OpenGL.glCopyTexSubImage3D(this.target, 0, xOffset, yOffset, zOffset, x, y, width, height);
		OpenGL.glFlush();
	}

	void copyRegionBlock(int xOffset, int yOffset, int zOffset, int width, int height, int x, int y) {
		this.engine.bindTexture(this);
		OpenGL.glCopyTexSubImage3D(this.target, 0, xOffset, yOffset, zOffset, x, y, width, height);
		OpenGL.glFlush();
	}
}
