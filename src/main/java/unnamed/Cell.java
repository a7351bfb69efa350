package unnamed;

/**
 * A sprite made by the drawing toolkit (Actor2.build, Actor2.createSprite). It draws itself at a
 * point, clipped to a mask, tiled or scaled over a rectangle, or centred and rotated, where a
 * scale of 4096 is the sprite's own size and angles run from 0 to 65535 for a whole turn. The
 * three trailing ints of the blended draws are passed through to the back end.
 */
public abstract class Cell {
	public abstract int getWidth();

	public abstract int getHeight();

	public abstract int getColor();

	public abstract void draw(int x, int y);

	public abstract void drawMasked(int x, int y, CameraState mask, int maskX, int maskY);

	/** Tiles the sprite over the rectangle. */
	public abstract void drawSimple(int x, int y, int width, int height);

	/** Scales the sprite to the rectangle. */
	public abstract void drawRect(int x, int y, int width, int height);

	public abstract void drawAlpha(int x, int y, int width, int height, int mode, int colour, int blend);

	public abstract void drawScaled(int x, int y, int width, int height, int mode, int colour, int blend);

	public abstract void drawAlphaAt(int x, int y, int mode, int colour, int blend);

	/** Draws the sprite centred on (centreX, centreY), scaled and turned by angle. */
	public abstract void setPosition(float centreX, float centreY, int scale, int angle);

	public abstract void drawScaledAlpha(float centreX, float centreY, int scale, int angle, int mode, int colour,
			int blend);

	public abstract void drawRotated(float centreX, float centreY, float pivotX, float pivotY, int scaleX, int scaleY,
			int angle, int mode, int colour, int blend);

	/**
	 * Draws the sprite turned by angle about its point (pivotX, pivotY), placed on (centreX,
	 * centreY), at one scale both ways, plainly: with the blend arguments the unblended draw passes.
	 */
	public void drawRotated(float centreX, float centreY, float pivotX, float pivotY, int scale, int angle) {
		drawRotated(centreX, centreY, pivotX, pivotY, scale, scale, angle, 1, -1, 1);
	}

	/**
	 * drawRotated at one scale both ways, with the blend arguments given (the minimap's draw when
	 * it has no mask).
	 */
	public void drawSimple(float centreX, float centreY, int pivotX, int pivotY, int scale, int angle, int mode, int colour, int blend) {
		drawRotated(centreX, centreY, pivotX, pivotY, scale, scale, angle, mode, colour, blend);
	}

	// drawRotated about (pivotX, pivotY) at one scale, shown only inside mask placed at (maskX,
	// maskY) (the minimap in a shaped component): the masking is the drawing back end's, and no
	// back end of this part draws it.
	public void drawRotated(float centreX, float centreY, int pivotX, int pivotY, int scale, int angle, CameraState mask, int maskX, int maskY) {
		throw new UnsupportedOperationException("the masked turned draw is not in this part of the program");
	}

	/** The masked turned draw about the sprite's own centre (the compass in a shaped component). */
	public void drawRotated(float centreX, float centreY, int scale, int angle, CameraState mask, int maskX, int maskY) {
		drawRotated(centreX, centreY, getWidth() / 2, getHeight() / 2, scale, angle, mask, maskX, maskY);
	}
}
