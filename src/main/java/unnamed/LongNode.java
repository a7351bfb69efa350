package unnamed;

/**
 * Node holding one long, such as the time a table entry falls due.
 */
public class LongNode extends Node {

	// Kept in encoded form: the real value is timestamp * -3854009138199106265L, and a value v is
	// stored as v * -6422198521283595625L.
	public long timestamp;

	public LongNode(long value) {
		this.timestamp = value * -6422198521283595625L;
	}
}
