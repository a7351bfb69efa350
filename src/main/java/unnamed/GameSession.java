package unnamed;

/**
 * Ends the game session, as the zone update reader does after an update kind it cannot read.
 */
public class GameSession {

	/**
	 * With reconnect the connection is dropped as a lost one (InputState.flushInput), which resumes
	 * the session where the server gave one; without it the game connection is closed and the
	 * client leaves the game as after a failed login (ItemHandler.resetAfterDisconnect).
	 */
	static void logout(boolean reconnect, int guard) {
		if (reconnect) {
			InputState.flushInput((byte) 0);
			return;
		}
		client.netStream.close(0);
		ItemHandler.resetAfterDisconnect();
	}
}
