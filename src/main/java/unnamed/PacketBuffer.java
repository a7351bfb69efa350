package unnamed;

/**
 * ByteBuffer2 under the name ScriptOpcode.readPair reads a condition's pair of values from.
 */
public class PacketBuffer extends ByteBuffer2 {

	public PacketBuffer(byte[] data) {
		super(data);
	}

	// How wide each value of a pair condition is in the stream is not in this part of the program.
	public int readValue(byte guard) {
		throw new UnsupportedOperationException("a pair condition's value layout is not in this part of the program");
	}
}
