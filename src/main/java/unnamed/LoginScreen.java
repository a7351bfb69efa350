package unnamed;

/** LobbyScreen.open, the end of a lobby login, under the name the login reply reader calls. */
public class LoginScreen {

	static void close(byte guard) {
		LobbyScreen.open(guard);
	}
}
