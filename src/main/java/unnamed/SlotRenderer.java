package unnamed;

/** Draws a button-target widget's slot under the mouse (SceneBase). */
public class SlotRenderer {

	static void drawSlot(Actor2 toolkit, MouseInput mouse, int x, int y, int width, int height, byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("SlotRenderer.drawSlot not in this part of the program");
	}
}
