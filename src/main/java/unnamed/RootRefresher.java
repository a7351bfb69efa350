package unnamed;

/**
 * What a top-level component of a list not enabled hands its id to when a script sets its value
 * (ObjectDefinition2.handleScriptOp), as ItemUtil and WidgetUtil are for its model.
 */
public class RootRefresher {

	// Not in this part of the program.
	static void refresh(int widgetId, byte guard) {
		throw new UnsupportedOperationException("the component change hook is not in this part of the program");
	}
}
