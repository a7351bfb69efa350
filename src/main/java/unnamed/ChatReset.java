package unnamed;

/**
 * Empties the chat channel's per-session state when the session ends (ItemHandler's logout and reconnect resets). No state of
 * this class stands in this part of the program, so the reset has nothing to clear here.
 */
public class ChatReset {

	static void reset(int guard) {
	}
}
