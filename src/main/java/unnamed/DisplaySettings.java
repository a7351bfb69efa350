package unnamed;

/**
 * The width the fullscreen frame was made at (WindowManager.layoutWindow keeps the frame when
 * fullscreen is asked for again at that width); encoded: read as fullscreenWidth * 651105927,
 * written as width * 1327353655.
 */
public class DisplaySettings {
	static int fullscreenWidth;
}
