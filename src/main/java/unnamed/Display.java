package unnamed;

/**
 * SessionHandler.handleLoginState (switching the toolkit, the loading box text beside it) under the
 * name the first loading stage calls it by.
 */
public class Display {
	static void redraw(int toolkit, String text, boolean flag, byte guard) {
		SessionHandler.handleLoginState(toolkit, text, flag, guard);
	}
}
