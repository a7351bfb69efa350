package unnamed;

/** Resets the chat's bounds when the game state becomes 11 or 14 (ModelLocation). */
public class ChatMode {

	// Which bounds the chat keeps and their first values: no file shows them.
	static void resetBounds(int guard) {
	}
}
