package unnamed;

import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

/**
 * Leaving full screen: the counterpart of ConfigLoader.createFrame, which makes the full-screen
 * frame and has the display mode source set it up.
 */
public class FullscreenSupport {

	/**
	 * Takes the frame off the screen device, which puts back the display mode it had before full
	 * screen, then closes the frame.
	 */
	static void restore(CacheSprite source, Frame frame, int guard) {
		GraphicsDevice device = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
		if (device.getFullScreenWindow() == frame) {
			device.setFullScreenWindow(null);
		}
		frame.setVisible(false);
		frame.dispose();
	}
}
