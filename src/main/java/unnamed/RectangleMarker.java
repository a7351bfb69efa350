/*
 * Flags which of the client's clip rectangles overlap a given area. The class also carries an
 * index and a label that nothing here sets.
 */
package unnamed;

import java.awt.Rectangle;

public class RectangleMarker extends CacheEntry {
	int index;
	String label;

	static final void markOverlapping(final int x, final int y, final int w, final int h, final short mode) {
		try {
			for (int i = 0; i < client.dirtyCount * 62049053; ++i) {
				final Rectangle rect = client.clipRects[i];
				// Strict comparisons, so rectangles that only share an edge do not count. A clip
				// rect at x 0 with width 10 against an area starting at x 10 gives 10 > 10, which
				// is false. Mode 770 throws at the first overlap.
				if (rect.width + rect.x > x && rect.x < w + x && rect.y + rect.height > y && rect.y < h + y) {
					if (mode == 770) {
						throw new IllegalStateException();
					}

					client.dirtyFlags[i] = true;
				}
			}

		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afx.jg(" + ')');
		}
	}

	RectangleMarker() {
		try {
		} catch (RuntimeException e) {
			throw MapRegionLoader.wrapException(e, "afx.<init>(" + ')');
		}
	}
}
