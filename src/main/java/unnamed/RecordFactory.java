package unnamed;

/**
 * Reads the TWO kind of condition record (SceneEntry.readTypedRecord), the one that is not an id
 * condition (ScriptValue.readRecordArray) nor a pair (ScriptOpcode.readPair).
 */
public class RecordFactory {

	// The TWO record's layout is not in this part of the program.
	static Condition create(ByteBuffer2 buffer, byte guard) {
		throw new UnsupportedOperationException("the TWO condition record is not in this part of the program");
	}
}
