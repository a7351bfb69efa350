package unnamed;

/** Opens an overlay of an alignment and mode with nine values popped by a script op (InterpolatedGrid). */
public class AlignedOverlay {

	static void open(Alignment alignment, Alignment2 mode, int a, int b, int c, int d, int e, int f, int g, int h, int i, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("AlignedOverlay.open not in this part of the program");
	}
}
