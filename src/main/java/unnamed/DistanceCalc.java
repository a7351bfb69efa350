package unnamed;

/** The count kept with the world's distance checks, set back to 0 when the world is reset. */
public class DistanceCalc {
	static int count;
	// The z of the tile the camera looks at, beside PacketFields.tempCount (its x), which the
	// camera position command prints; read as focusZ * -805297835, set where the camera is placed
	// (RsaKeys.setCamera).
	static int focusZ;

   // Script op 966: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp966(ScriptState state, byte guard) {
      throw new AbsentScriptOp(966);
   }

	// One key of the world list's sort (TileUpdateBuilder.compareCoordinates): which number names
	// which field of an entry is not in the tree.
	static int compare(ComponentDef first, ComponentDef second, int key, boolean descending, int guard) {
		throw new UnsupportedOperationException("the world list's sort keys are not in this part of the program");
	}
}
