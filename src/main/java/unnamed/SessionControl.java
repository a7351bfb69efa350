package unnamed;

/**
 * Ends the game session after a packet the client could not read (ClientUtil2.handleReadException)
 * and after a kind of update it does not know (PacketHandler).
 */
public class SessionControl {

	// The client's logout sequence is not in this part of the program.
	static void logout(boolean flag, int guard) {
		throw new UnsupportedOperationException("the logout sequence is not in this part of the program");
	}
}
