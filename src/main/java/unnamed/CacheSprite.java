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

	static void render(boolean flag, byte guard) {
		// The game loop's render step is not in this part of the program.
		throw new UnsupportedOperationException("CacheSprite.render not in this part of the program");
	}

	static void activate(Widget widget, byte guard) {
		// What request 58 does to a widget is not in this part of the program.
		throw new UnsupportedOperationException("CacheSprite.activate not in this part of the program");
	}
}
