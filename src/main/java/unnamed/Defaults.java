package unnamed;

/**
 * The client's fixed counts.
 */
public class Defaults {

	/**
	 * The number of archive ids, 0 to 40 (one loading weight each, GameStateManager.weights): the
	 * size of the table of archive sources and the number of index files.
	 */
	public static int getSize(byte check) {
		return 41;
	}

	// The script op ImageSpriteLoader.pushHash pushes this for the int it pops; nothing in the tree
	// tells how it is worked out.
	static int defaultFor(int value, int guard) {
		throw new UnsupportedOperationException("the value pushHash derives from an int is not in this part of the program");
	}
}
