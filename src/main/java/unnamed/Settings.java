package unnamed;

/**
 * What script op 263 (ScriptOps3.pushIsEnabled) asks whether its option 86 is set in. The options
 * it holds are not in this part of the program.
 */
public class Settings {
	static final Settings instance = new Settings();

	// Script op 263's query is not in this part of the program (AbsentScriptOp).
	boolean isSet(int index, int guard) {
		throw new AbsentScriptOp(263);
	}
}
