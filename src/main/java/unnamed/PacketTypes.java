package unnamed;

/**
 * A kind of packet the server sends: its opcode and payload size, -1 or -2 when the length comes
 * first in one or two bytes.
 */
public class PacketTypes {

	// Kept in encoded form: the real opcode is opcode * 636343391, and an opcode o is stored as
	// o * 1972733855.
	public int opcode;

	public int size;

	PacketTypes(int opcode, int size) {
		this.opcode = opcode * 1972733855;
		this.size = size;
	}
}
