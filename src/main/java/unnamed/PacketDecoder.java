package unnamed;

/**
 * Decodes the leading part of the first packet after a login or a reconnection (ItemHandler,
 * FileChooser); what follows it is handed on to the game session.
 */
public class PacketDecoder {

	// The layout of the first game packet's leading part is not in this part of the program.
	static void decode(Buffer buffer, int guard) {
		throw new UnsupportedOperationException("the first game packet's decoder is not in this part of the program");
	}
}
