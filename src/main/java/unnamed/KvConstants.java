package unnamed;

import java.util.HashMap;

/**
 * Values the login response and the loading stages leave for the rest of the client.
 * recoveryDays is the day count the login response carries after the unread message count; the
 * script stack reads it back. Encoded: read as recoveryDays * 324888195, written as
 * value * 824612907. skipLocations leaves the locations out when a map square is built.
 * syncTracker is the tracker the loading stage creates over the interface groups.
 * settings holds the key-value settings the login reply's settings block carries.
 */
public class KvConstants {
	static int recoveryDays;
	static boolean skipLocations;
	static SlotSyncTracker syncTracker;

	// The login's settings store under the names the two login loops and the resets give it.
	static final KvConstants settings = new KvConstants();
	static final KvConstants lobbyState = settings;
	static final KvConstants store = settings;

	final HashMap<Integer, Object> map = new HashMap<>();
	// The store itself, under the names the login loops put the decoded entries through.
	final KvConstants values = this;
	final KvConstants entries = this;

	void put(int key, Object value, byte guard) {
		map.put(key, value);
	}

	// A game login that succeeded drops the settings of the last session before the new block is read.
	void prepare(int guard) {
		map.clear();
	}

	void reset(int guard) {
		map.clear();
	}

	// Leaving the session drops its settings.
	void reset(byte guard) {
		map.clear();
	}

	void clear(byte guard) {
		map.clear();
	}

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
