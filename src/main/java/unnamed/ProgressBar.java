package unnamed;

/**
 * Sprites CacheConfig builds from the cache beside its own: the cross sprites and the compass,
 * which the compass widget draws turned by the camera's yaw. selectedCursor is the menu option
 * id of the selected item's target option; encoded: read as selectedCursor * -1681902287,
 * written as value * 92603345.
 */
public class ProgressBar {
	static Cell[] crossModels;
	static Cell compassModel;
	static int selectedCursor;
	/** A component's bar: the text the script op reads from it (TimingSource.pushStringResult). */
	String text;

	String getText(byte guard) {
		return this.text;
	}

   // Script op 531: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp531(ScriptState state, int guard) {
      throw new AbsentScriptOp(531);
   }
}
