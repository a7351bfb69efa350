package unnamed;

/**
 * Encodes a selection for the script state's attributes (ScriptOpcode.pushSelection, under
 * AttributeKeys.SELECTION).
 */
public class SelectionEncoder {

	// The selection's encoding is not in this part of the program.
	static Object encode(Object selection, int guard) {
		throw new UnsupportedOperationException("the selection's encoding is not in this part of the program");
	}
}
