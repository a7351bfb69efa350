/*
 * Runs JavaScript through the JSObject window of an applet, either evaluating a script or calling
 * a named function with an argument array or with null for its arguments. The three methods ending
 * in Checked wrap any RuntimeException with a tag naming the method through
 * MapRegionLoader.wrapException; the others let exceptions propagate unchanged.
 */
package unnamed;

import java.applet.Applet;


public class JsBridge {

	/**
	 * Construction always throws an Error, which the RuntimeException catch does not take.
	 */
	JsBridge() throws Throwable {
		try {
			throw new Error();
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xz.<init>(" + ')');
		}
	}

	public static void evalChecked(Applet applet, String script, int i) throws Throwable {
		try {
			JSObject window = JSObject.getWindow(applet);
			window.eval(script);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xz.o(" + ')');
		}
	}

	public static Object callWithArgsChecked(Applet applet, String functionName, Object[] args, int i) throws Throwable {
		try {
			JSObject window = JSObject.getWindow(applet);
			return window.call(functionName, args);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xz.t(" + ')');
		}
	}

	/**
	 * Passes a null argument array to call, with script used as the function name.
	 */
	public static Object callNoArgs(Applet applet, String script) throws Throwable {
		JSObject window = JSObject.getWindow(applet);
		Object[] noArgs = null;
		return window.call(script, noArgs);
	}

	public static Object callNoArgsChecked(Applet applet, String script, int i) throws Throwable {
		try {
			JSObject window = JSObject.getWindow(applet);
			Object[] noArgs = null;
			return window.call(script, noArgs);
		} catch (RuntimeException ex) {
			throw MapRegionLoader.wrapException(ex, "xz.a(" + ')');
		}
	}

	public static void evalUnchecked(Applet applet, String script) throws Throwable {
		JSObject window = JSObject.getWindow(applet);
		window.eval(script);
	}

	public static Object callNoArgsUnchecked(Applet applet, String script) throws Throwable {
		JSObject window = JSObject.getWindow(applet);
		Object[] noArgs = null;
		return window.call(script, noArgs);
	}

	public static void evalScript(Applet applet, String script) throws Throwable {
		JSObject window = JSObject.getWindow(applet);
		window.eval(script);
	}

	/**
	 * Passes args straight through to call on the window.
	 */
	public static Object callWithArgs(Applet applet, String functionName, Object[] args) throws Throwable {
		JSObject window = JSObject.getWindow(applet);
		return window.call(functionName, args);
	}

}
