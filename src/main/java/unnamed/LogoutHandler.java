package unnamed;

/**
 * The end of an aborted login, as ItemHandler.tickLoginFlow calls it between closing the
 * connection and choosing the next client state: the login state machine goes back to idle.
 */
public class LogoutHandler {

	static void handle(int guard) {
		ItemHandler.resetLoginState();
	}
}
