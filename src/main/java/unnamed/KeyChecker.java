package unnamed;

/** Whether the key that makes the game loop tick the camera (CameraTicker) is held (GameLoop). */
public class KeyChecker {

	// Which key it is: no file shows it, so none is.
	static boolean isHeld(int guard) {
		return false;
	}
}
