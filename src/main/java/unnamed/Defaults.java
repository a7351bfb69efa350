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

	// The step script op 1056 (ImageSpriteLoader.pushHash) hands its int on to: its code is not in
	// this part of the program (AbsentScriptOp).
	static int defaultFor(int value, int guard) {
		throw new AbsentScriptOp(1056);
	}
}
