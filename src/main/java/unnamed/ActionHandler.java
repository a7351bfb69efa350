package unnamed;

/** The menu action of types 57 and 1007 (PropertyDefinition.handleClientEvent). */
public class ActionHandler {
	// What these menu entries do with their argument, component, slot and text is not in the tree.
	static void handle(int arg, int component, int slot, String text, byte guard) {
		throw new UnsupportedOperationException("menu actions 57 and 1007 are not in this part of the program");
	}
}
