package unnamed;

/**
 * The notice the window layout sends while a game connection is open when the canvas is laid out
 * anew (WindowManager.layoutWindow). What it sends is not in this part of the program.
 */
public class ResizeNotifier {

	// Not in this part of the program.
	static void notifyResize(int guard) {
		throw new UnsupportedOperationException("the window layout's resize notice is not in this part of the program");
	}
}
