package unnamed;

/**
 * The state script op 504 (OpcodeReader.pushAndReset) pushes before it resets the world.
 */
public class StateReader {

	// Which state op 504 reads is not in this part of the program.
	static int readState(int guard) {
		throw new UnsupportedOperationException("the state script op 504 reads is not in this part of the program");
	}
}
