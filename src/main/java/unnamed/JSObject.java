package unnamed;

import java.applet.Applet;

import netscape.javascript.JSException;

/**
 * The JavaScript window of the page that holds an applet, for JsBridge. The JDK's JSObject no
 * longer looks it up, since no browser plug-in hosts applets. The client runs in a window of its
 * own, with no page around it, so getWindow throws JSException, as it did for an applet that no
 * browser page held; JsBridge's callers treat that as a call that failed.
 */
public abstract class JSObject extends netscape.javascript.JSObject {

	public static JSObject getWindow(Applet applet) throws JSException {
		throw new JSException("no page holds the applet");
	}
}
