package unnamed;

import java.applet.Applet;

import netscape.javascript.JSException;

/**
 * Stand-in for the browser's side of the bridge to the page's JavaScript window. The client runs in
 * a window of its own, with no page and no browser around it, so getWindow finds no window and
 * throws, as the JDK's bridge does outside a browser. The window's methods are the JDK's.
 */
public abstract class JSObject extends netscape.javascript.JSObject {

	public static JSObject getWindow(Applet applet) {
		throw new JSException("no browser window: the client runs in a window of its own");
	}
}
