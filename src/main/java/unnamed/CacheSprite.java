package unnamed;

/**
 * The screen device the full-screen frame is made on (CacheConfig.cachedSprite, handed to
 * ConfigLoader.createFrame, whose display modes ArchiveLoader3 lists from it), and two statics the
 * renamer gathered here: the game loop's render step once the renderer can draw, and a widget's
 * activation by request 58.
 */
public class CacheSprite {

	/** The device, or null for the default screen. */
	final java.awt.GraphicsDevice device;

	CacheSprite(java.awt.GraphicsDevice device) {
		this.device = device;
	}

	/**
	 * Puts frame full screen on the device in the display mode width by height, at bitDepth and
	 * refreshRate (0 for the device's own), as ConfigLoader.createFrame picked from the modes.
	 */
	void apply(java.awt.Frame frame, int width, int height, int bitDepth, int refreshRate, int guard) {
		java.awt.GraphicsDevice screen = this.device != null ? this.device
				: java.awt.GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		java.awt.DisplayMode current = screen.getDisplayMode();
		screen.setFullScreenWindow(frame);
		if (screen.isDisplayChangeSupported()) {
			screen.setDisplayMode(new java.awt.DisplayMode(width, height,
					bitDepth == 0 ? current.getBitDepth() : bitDepth,
					refreshRate == 0 ? current.getRefreshRate() : refreshRate));
		}
	}

	/** Run by the screen-state effect (ScreenStateTask) each time it runs. */
	static void refresh(boolean flag, byte guard) {
		// What the screen-state effect refreshes is not in this part of the program.
		throw new UnsupportedOperationException("CacheSprite.refresh not in this part of the program");
	}

	static void render(boolean flag, byte guard) {
		// The game loop's render step is not in this part of the program.
		throw new UnsupportedOperationException("CacheSprite.render not in this part of the program");
	}

	static void activate(Widget widget, byte guard) {
		// What request 58 does to a widget is not in this part of the program.
		throw new UnsupportedOperationException("CacheSprite.activate not in this part of the program");
	}
}
