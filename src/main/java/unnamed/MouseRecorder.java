package unnamed;

/**
 * The client-state test that picks the lobby connection for a script's event (true) over the game
 * connection (AnimationFrame.pickFallbackClient). Which states pass it is not in this part of the
 * program.
 */
public class MouseRecorder {

	// Not in this part of the program.
	static boolean isEnabled(int gameState, int guard) {
		throw new UnsupportedOperationException("the connection's client-state test is not in this part of the program");
	}
}
