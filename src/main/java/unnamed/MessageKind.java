package unnamed;

/**
 * The kind of a scene request (ModelDecoder2) the login queues to the world with the rest of the
 * first game packet: worldSync when that packet is a region rebuild, lobbySync for any other.
 */
public class MessageKind {
	static final MessageKind worldSync = new MessageKind();
	static final MessageKind lobbySync = new MessageKind();
}
