package unnamed;

/** Groups of client states (client.gameState). */
public class GameStates {

	/**
	 * Whether the client state is one of the game connection's, from which a failed or lost
	 * session goes back to the lobby (ItemHandler.resetAfterDisconnect: to the lobby, 12, while its
	 * connection stands, else to the lobby's login, 16): the lobby's step into the game (6,
	 * ItemHandler.checkLobbyState), the game (8) and its reconnection (14, InputState.flushInput).
	 * State 10 is not among them: the same reset takes it to the login screen.
	 */
	static boolean isInGame(int gameState, byte guard) {
		return gameState == 6 || gameState == 8 || gameState == 14;
	}
}
