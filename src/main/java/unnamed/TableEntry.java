package unnamed;

/**
 * An entry of a NameLookup table: the one that encodes a script event's values into the packet
 * (ScriptState.pendingEvent), or whose value a script op pushes. The layout of its file and of the
 * values it writes is not in this part of the program.
 */
public class TableEntry {

	// The entry's file format is not in this part of the program.
	void decode(ByteBuffer2 buffer) {
		throw new UnsupportedOperationException("table entry decoding is not in this part of the program");
	}

	// How an entry writes the event's values is not in this part of the program.
	public void encode(Buffer buffer, int[] values, byte guard) {
		throw new UnsupportedOperationException("table entry encoding is not in this part of the program");
	}

	// What an entry's value is is not in this part of the program.
	public Object getValue(int guard) {
		throw new UnsupportedOperationException("table entry values are not in this part of the program");
	}
}
