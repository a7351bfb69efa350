package unnamed;

/** The step after the console overlay is drawn and its surface flushed (ModelLoader2.drawOverlay). */
public class ScreenFlusher {

	static void flushScreen(int guard) {
		// What follows the console's drawing is not in this part of the program.
		throw new UnsupportedOperationException("ScreenFlusher.flushScreen not in this part of the program");
	}
}
