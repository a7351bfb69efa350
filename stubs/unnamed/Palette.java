package unnamed;

/**
 * Stand-in for a texel layout of the OpenGL and Direct3D back ends (which channels a texel holds
 * and in how many bytes). The back ends are not built; it keeps only the size of a texel.
 */
public class Palette {

	/** Whether an id below 1000 is flagged, which SceneObjectDraw.isPairCompatible orders pairs by. */
	static boolean isFlagged(int id, int guard) {
		// Which menu entry kinds are flagged is not in this part of the program: none, so an entry
		// added later goes before one of another kind added earlier.
		return false;
	}


	/** Four 8-bit channels, red, green, blue and alpha. */
	public static final Palette DEFAULT_PALETTE = new Palette(4);

	/** Bytes a texel, held encoded: read as bytesPerPixel * 1741343981. */
	public final int bytesPerPixel;

	Palette(int bytesPerPixel) {
		this.bytesPerPixel = bytesPerPixel * -422874907;
	}
}
