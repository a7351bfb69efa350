package unnamed;

/**
 * One of the primary or secondary entries of a ClientUtil record, read from the same ByteReader
 * after the record's counts. The layout of an entry is not in this part of the program.
 */
public class RecordEntry {

	// The entry's layout in the stream is not in this part of the program.
	void readFrom(ByteReader reader, byte guard) {
		throw new UnsupportedOperationException("record entry reading is not in this part of the program");
	}
}
