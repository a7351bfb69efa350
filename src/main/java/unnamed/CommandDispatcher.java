package unnamed;

/**
 * LevelSetting.handleCommand (script op 319's component step: a component's action text) and
 * Alignment2's values under the names their callers use.
 */
public class CommandDispatcher {
	static void handleCommand(Widget widget, WidgetList list, ScriptState state, int guard) {
		LevelSetting.handleCommand(widget, list, state, guard);
	}

	/** The three alignments (Alignment2.values), indexed by a decoded byte. */
	static Alignment2[] alignment2Values(int guard) {
		return Alignment2.values();
	}
}
