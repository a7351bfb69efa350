package unnamed;

/** Draws an inventory widget's item at x, y (SceneBase). */
public class InventoryRenderer {

	static void drawInventoryItem(Widget widget, int x, int y, int guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("InventoryRenderer.drawInventoryItem not in this part of the program");
	}
}
