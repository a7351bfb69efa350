package unnamed;

/** Holds the step a script op hands on to. */
public class CacheNode {

	// The step script op 704 (AnimatedValue.handleInteract) hands on to: its code is not in this part
	// of the program (AbsentScriptOp).
	static void invokeWidgetHandler(WidgetList widgets, int componentId, int first, int second, boolean secondary, ScriptState state, byte guard) {
		throw new AbsentScriptOp(704);
	}
}
