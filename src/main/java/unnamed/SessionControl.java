package unnamed;

/**
 * Ends the game session after a packet the client could not read (ClientUtil2.handleReadException)
 * and after a kind of update it does not know (PacketHandler): GameSession.logout, under this
 * name.
 */
public class SessionControl extends GameSession {
}
