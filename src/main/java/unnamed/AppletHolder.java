package unnamed;

import java.applet.Applet;

/**
 * The applet the program runs as, for the calls that go to its browser page or context.
 */
public class AppletHolder {
	public static Applet applet;
}
