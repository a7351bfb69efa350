package unnamed;

/**
 * The end of a lobby login, between its reply (code 2) and client state 12: the connection
 * starts clean for the lobby's packets and the friends, ignores and chat channels start empty,
 * as ItemHandler.resetSocialState does. LoginScreen.close is the same step.
 */
public class LobbyScreen {

	static void open(byte guard) {
		ItemHandler.resetSocialState();
	}
}
