package unnamed;

/**
 * Whether a client state is the lobby's (12, which a lobby login ends in and ItemHandler.checkLobbyState
 * watches): there the lobby connection (client.bufferA) carries the packets, so
 * AnimationFrame.pickFallbackClient takes it instead of the game's.
 */
public class MouseRecorder {

	static boolean isEnabled(int state, int guard) {
		return state == 12;
	}
}
