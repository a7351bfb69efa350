package unnamed;

/** Whether the key that makes the game loop tick the camera (CameraTicker) is held (GameLoop). */
public class KeyChecker {

	// Which key it is: no file shows it.
	static boolean isHeld(int guard) {
		throw new UnsupportedOperationException("KeyChecker.isHeld is not in this part of the program");
	}
}
