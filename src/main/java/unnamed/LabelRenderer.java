package unnamed;

/** Draws a map element's label on the minimap (ScriptOperations), in the font of its size with that font's layout. */
public class LabelRenderer {

	static void drawLabelText(Widget widget, CameraState camera, int x, int y, int dx, int dy, int offset, String text, CacheEntry2 font, TextLayout layout, int weight, byte guard) {
		// Its work is not in this part of the program.
		throw new UnsupportedOperationException("LabelRenderer.drawLabelText not in this part of the program");
	}
}
