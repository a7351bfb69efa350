package unnamed;

/** The menu action of types 57 and 1007 (PropertyDefinition.handleClientEvent): a component's option. */
public class ActionHandler {
	/**
	 * Option arg (1 to 10: SceneHelper.addPlayerMenuOptions's slot + 1) of the component by packed
	 * id and child slot (-1 for the component itself) goes to the server in its widget option
	 * packet (ModelCache2.drawIcon), with the component and the slot. text, the component's target
	 * name, is the menu's.
	 */
	static void handle(int arg, int component, int slot, String text, byte guard) {
		Widget widget = WidgetFinder.getWidget(component, slot, 0);
		if (widget != null) {
			ModelCache2.drawIcon(client.netStream, widget, arg, component, slot, 1607781013);
		}
	}
}
