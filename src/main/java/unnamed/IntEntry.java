package unnamed;

/**
 * Node holding one int, such as an int parameter filed in a NodeTable under its id.
 */
public class IntEntry extends Node {

	// Kept in encoded form: the real value is index * 1627367037, and a value v is stored as
	// v * 1961591509.
	public int index;

	public IntEntry(int value) {
		this.index = value * 1961591509;
	}
}
