package unnamed;

/**
 * ActionDispatcher, the holder of the drawing toolkit, under the name that the file chooser, the
 * model picking and the session teardown use for it: its static members are found through here.
 */
public class CacheRegistry2 extends ActionDispatcher {

	// The step script op 437 (RankedEntry.dispatchAction) hands on to: its code is not in this part of the program
	// (AbsentScriptOp).
	static void dispatchToWidget(Widget widget, WidgetList list, ScriptState state, byte guard) {
		throw new AbsentScriptOp(437);
	}
}
