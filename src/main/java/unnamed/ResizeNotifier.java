package unnamed;

/**
 * Tells the game server the window's new layout after a resize in game (WindowManager): the same
 * window mode, width and height the login block sends (WindowMode.getMode, GameBootstrap.viewportWidth,
 * UpdateDecoder.viewportHeight).
 */
public class ResizeNotifier {
	/** The window-status packet: the mode byte and the two sizes as shorts. */
	static final PacketType WINDOW_STATUS = new PacketType(89, 5);

	static void notifyResize(int guard) {
		Packet packet = IndexMatcher.createBuffer(WINDOW_STATUS, client.netStream.cipher, (short) 255);
		packet.buffer.writeByte(WindowMode.getMode(-1123527608), 674840501);
		packet.buffer.writeShort(GameBootstrap.viewportWidth * -1641316675, (short) -3343);
		packet.buffer.writeShort(UpdateDecoder.viewportHeight * -837921869, (short) -792);
		client.netStream.send(packet, (byte) 54);
	}
}
