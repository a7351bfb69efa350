package unnamed;

/**
 * Places the game view's viewport (client.viewportX, viewY, viewWidth and viewHeight) in the
 * window area the game view is drawn in (SceneRenderer.drawGameView), before its fields are read,
 * and, while no camera step has set it, the view's focal length (client.viewRadius, half the
 * projection's scale) from its width: the formula the free camera eases toward (TileMap),
 * width / (4 tan(fov / 2)), with a field of view of 90 degrees, as no file gives the game view's.
 */
public class ViewportLayout {

	// The flag the game view passes (true) is not read: nothing in this part of the program tells
	// what it changes in the layout.
	static void compute(int x, int y, int width, int height, boolean flag, int guard) {
		client.viewportX = x * -532045843;
		client.viewY = y * 398418243;
		client.viewWidth = width * -1342558967;
		client.viewHeight = height * -33440719;
		if (client.viewRadius == 0) {
			client.viewRadius = width / 4 * -1160697055;
		}
	}
}
