package unnamed;

/**
 * One news entry as NewsLoader reads it: three lines of the news reply, kept in the order they
 * came. trackName holds the password kept by GameStateManager.reset until loading is done, when
 * it is handed on with the pending name to log in again.
 */
public class MusicTrack {

	static String trackName;

	final String title;

	final String text;

	final String date;

	MusicTrack(String title, String text, String date) {
		this.title = title;
		this.text = text;
		this.date = date;
	}

   // Script op 936: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp936(ScriptState state, byte guard) {
      throw new AbsentScriptOp(936);
   }

   // Script op 962: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp962(ScriptState state, int guard) {
      throw new AbsentScriptOp(962);
   }
}
