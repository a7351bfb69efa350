package unnamed;

/**
 * The font of the debug overlay (frame rate and memory, drawn upward from the view's bottom right
 * by Camera). Its text is drawn ending at x, as the console draws its version label, in the small
 * plain font (CacheConfig.p11Entry); which font the overlay used is not shown by its callers.
 */
public class OverlayFonts {
	static final OverlayFonts overlay = new OverlayFonts();

	/** Draws text ending at x on baseline y; a shadow of -1 draws none. */
	void drawString(String text, int x, int y, int colour, int shadow, byte guard) {
		CacheConfig.p11Entry.drawLabel(text, x, y, colour, shadow, guard);
	}
}
