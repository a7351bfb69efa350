package unnamed;

/**
 * The world whose world-list entry MapRegionLoader.getDefinition returns: a server setting, its id
 * read as id * -146662705 like Console's. Nothing in this part of the program sets it.
 */
public class SelectionState {
	static SettingValue primary;

	/**
	 * The current selection that the selection script ops (IntIndex.pushHasSelection,
	 * ScriptOpcode.pushSelection) report and record in the script's state, or null for none.
	 * Nothing in this part of the program makes a selection, so it goes no further than Object.
	 */
	static Object selected;
}
