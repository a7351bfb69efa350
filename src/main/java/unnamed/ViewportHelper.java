package unnamed;

/**
 * Holds the p12 font entry that CacheConfig loads and clears, the tile column of the position the
 * game loop reports to the server, and the console's runscript step.
 */
public class ViewportHelper {

	/** The p12 font, which text of mode 1 is drawn in. */
	public static CacheEntry2 p12Entry;

	/** Written as x * -993567635; bits 14-27 of the packed position update. */
	public static int tileX;

	/** Runs each line of a console script file as a console command, in order. */
	static void runScript(String[] lines, int guard) {
		for (String line : lines) {
			HistoryBuffer.handleCommand(line, false, false, 2043261145);
		}
	}

   // Script op 1088: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1088(ScriptState state, byte guard) {
      throw new AbsentScriptOp(1088);
   }

   // Script op 1100: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp1100(ScriptState state, int guard) {
      throw new AbsentScriptOp(1100);
   }

	// The definition a model attachment (TileRef) names by id: those definitions are not decoded in
	// this part of the program.
	static DefinitionRegistry getRegistry(int id, short guard) {
		throw new UnsupportedOperationException("the model attachments' definitions are not in this part of the program");
	}
}
