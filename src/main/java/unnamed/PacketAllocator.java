package unnamed;

/**
 * Makes the packets that carry no kind, written byte by byte, such as the login handshakes.
 */
public class PacketAllocator {

	static final int RAW_SIZE = 5000;

	/**
	 * StyleLookup.AREA_EFFECT under the name the packet handler plays a server's sound at a tile
	 * by: a positioned effect heard within its range, on the world channel.
	 */
	static final StyleLookup defaultSource = StyleLookup.AREA_EFFECT;

	/** defaultSource under the name the scene effects' sound is created with. */
	static final StyleLookup defaultValue = defaultSource;

	public static Packet allocate(int check) {
		Packet packet = new Packet();
		packet.buffer = new Buffer(RAW_SIZE);
		packet.counter = 0;
		return packet;
	}

   // Script op 819: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp819(ScriptState state, int guard) {
      throw new AbsentScriptOp(819);
   }
}
