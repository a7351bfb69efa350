package unnamed;

/** Lays the canvas out again when a window mode change skips its resize (WindowManager.layoutWindow). */
public class CanvasLayout {

	// What the canvas's layout does in place of the resize: no file shows it.
	static void rebuild(int guard) {
	}
}
