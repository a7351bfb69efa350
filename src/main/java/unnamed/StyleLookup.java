package unnamed;

/**
 * The kinds of sound the effect manager plays, each a token it attaches to the sound's
 * controller (MovementController.getUserData) and compares by identity: the music and jingle
 * tracks, the effects (heard everywhere, near the local player, or in an area), the area loop
 * and single random sounds, and the sounds scripts start.
 */
public class StyleLookup {
	public static final StyleLookup EFFECT = new StyleLookup();
	public static final StyleLookup LOCAL_EFFECT = new StyleLookup();
	public static final StyleLookup AREA_EFFECT = new StyleLookup();
	public static final StyleLookup MUSIC = new StyleLookup();
	public static final StyleLookup JINGLE = new StyleLookup();
	public static final StyleLookup LOOP = new StyleLookup();
	public static final StyleLookup SINGLE = new StyleLookup();
	/** The kind of the sounds a script plays. */
	public static final StyleLookup defaultStyle = new StyleLookup();

	StyleLookup() {
	}

	// The three ints script op 414 (EnumCode.runCopyArray) pushes for a style id: its code is not in
	// this part of the program (AbsentScriptOp).
	static int[] resolve(int styleId, int guard) {
		throw new AbsentScriptOp(414);
	}
}
