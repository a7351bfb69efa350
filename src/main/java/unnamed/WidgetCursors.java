package unnamed;

/** The cursor of a widget's action slot, for its menu entries (SceneHelper). */
public class WidgetCursors {

	static int getDynamicValue(Widget widget, int slot, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("WidgetCursors.getDynamicValue not in this part of the program");
	}
}
