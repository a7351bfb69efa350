package unnamed;

/** The window mode in use, as WindowManager.layoutWindow last left it. */
public class WindowMode {

	/** 3 in a fullscreen frame, 2 with the large (resizable) layout, else 1 (the fixed size). */
	static int getMode(int guard) {
		if (ClientState.fullscreenFrame != null) {
			return 3;
		}
		return client.largeLayout ? 2 : 1;
	}
}
