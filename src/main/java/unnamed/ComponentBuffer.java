package unnamed;

/** What script op 1052 (DisplayMode.flushPending) applies to a component (DisplayMode.mainBuffer). */
public class ComponentBuffer {
	// The op's component code is not in this part of the program (AbsentScriptOp).
	void applyToComponent(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new AbsentScriptOp(1052);
	}
}
