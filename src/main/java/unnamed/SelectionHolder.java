package unnamed;

/**
 * The current selection that the selection script op (ScriptOpcode.pushSelection) reports and
 * records in the script's state, or null for none. Nothing in this part of the program makes a
 * selection, so what it is goes no further than Object.
 */
public class SelectionHolder {
	static Object current;
}
