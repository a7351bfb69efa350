package unnamed;

/** Reloads the open top-level interface (client.pendingSceneId) after a window mode change (WindowManager.layoutWindow). */
public class InterfaceReloader {

	// How the interface is laid out again for the new size: no file shows it.
	static void reload(boolean flag, byte guard) {
	}
}
