package unnamed;

/**
 * One outgoing packet: its kind, its size code and the buffer its bytes are written into, opcode
 * first. A packet without a kind is sent as its bytes stand (the login handshakes).
 */
public class Packet {

	public PacketType type;

	// Kept in encoded form: the real size is size * 1653170471, the type's size (-1 or -2 for a
	// length sent before the payload).
	public int size;

	public Buffer buffer;

	public int counter;

   // Script op 1125: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1125(ScriptState state, int guard) {
      throw new AbsentScriptOp(1125);
   }
}
