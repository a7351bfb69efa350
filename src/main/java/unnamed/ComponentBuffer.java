package unnamed;

/** What script op 1052 (DisplayMode.flushPending) applies to a component (DisplayMode.mainBuffer). */
public class ComponentBuffer {
	// The op's component code is not in the tree.
	void applyToComponent(Widget widget, WidgetList list, ScriptState state, int guard) {
		throw new UnsupportedOperationException("the component part of script op 1052 is not in this part of the program");
	}
}
