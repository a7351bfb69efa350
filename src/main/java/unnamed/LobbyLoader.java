package unnamed;

/** What entering the lobby (client state 12) readies, told whether its interface changes (ModelLocation.updateClientState). */
public class LobbyLoader {

	static void prepare(boolean changed, int guard) {
		// What the lobby's entry readies is not in this part of the program.
		throw new UnsupportedOperationException("LobbyLoader.prepare not in this part of the program");
	}
}
