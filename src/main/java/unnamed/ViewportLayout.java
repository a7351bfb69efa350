package unnamed;

/**
 * Places the game view's viewport (client.viewportX, viewY, viewWidth and viewHeight) in the
 * window area the game view is drawn in (SceneRenderer.drawGameView), before its fields are read.
 */
public class ViewportLayout {

	// The flag the game view passes (true) is not read: nothing in this part of the program tells
	// what it changes in the layout.
	static void compute(int x, int y, int width, int height, boolean flag, int guard) {
		client.viewportX = x * -532045843;
		client.viewY = y * 398418243;
		client.viewWidth = width * -1342558967;
		client.viewHeight = height * -33440719;
	}
}
