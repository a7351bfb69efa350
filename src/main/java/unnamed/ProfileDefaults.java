package unnamed;

import java.awt.Frame;

/**
 * The window the program runs in when started on its own (ClientApplet sets it), which the window
 * code measures the canvas in when no fullscreen frame is up.
 */
public class ProfileDefaults {
	static Frame frame;
}
