package unnamed;

/** Called once the loaders are made in the loading stages. */
public class Cursors {
	// What it resets is not in the tree.
	static void reset(byte guard) {
	}
}
