package unnamed;

/**
 * Finds the component a menu entry names: the packed component id, and the slot of one of the
 * children a script created in it (-1 for the component itself).
 */
public class WidgetFinder {
	public static Widget getWidget(int id, int slot, int guard) {
		Widget widget = DefinitionLookup.lookup(id, (byte) 0);
		if (slot == -1) {
			return widget;
		}
		if (widget == null || widget.children == null || slot < 0 || slot >= widget.children.length) {
			return null;
		}
		return widget.children[slot];
	}
}
