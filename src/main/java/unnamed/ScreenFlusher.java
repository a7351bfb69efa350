package unnamed;

/** What the developer console's drawing runs after the toolkit is flushed (ModelLoader2). */
public class ScreenFlusher {

	// Not in this part of the program.
	static void flushScreen(int guard) {
		throw new UnsupportedOperationException("the console's screen flush is not in this part of the program");
	}
}
