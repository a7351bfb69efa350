package unnamed;

/**
 * Values the login response and the loading stages leave for the rest of the client.
 * recoveryDays is the day count the login response carries after the unread message count; the
 * script stack reads it back. Encoded: read as recoveryDays * 324888195, written as
 * value * 824612907. skipLocations leaves the locations out when a map square is built.
 * syncTracker is the tracker the loading stage creates over the interface groups: the settings'
 * var store, into which the game login's settings block puts its vars (ItemHandler, FileChooser).
 */
public class KvConstants {
	static int recoveryDays;
	static boolean skipLocations;
	static SlotSyncTracker syncTracker;

	/** CharClass.isSeparator under the name the character-test script op calls it by. */
	static boolean isSeparator(char c, int guard) {
		return CharClass.isSeparator(c, guard);
	}

   // Script op 71: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp71(ScriptState state, byte guard) {
      throw new AbsentScriptOp(71);
   }

   // Script op 87: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp87(ScriptState state, int guard) {
      throw new AbsentScriptOp(87);
   }
}
