package unnamed;

/**
 * A client option ClientConfig keeps as its third saved field (from version 31 on): a one-byte
 * state, 0 unless a save sets it. No preset or script op changes it, so any byte value stands;
 * refresh only puts a value outside a byte back to the default.
 */
public class ChatService extends FrameSetting {

	ChatService(int value, ClientConfig config) {
		super(value, config);
	}

	ChatService(ClientConfig config) {
		super(config);
	}

	/**
	 * Opens url in the player's browser (RegionLoader.openBrowser): with newWindow false it goes
	 * through the applet's own page; noDesktop skips the desktop's browse action.
	 */
	static void openUrl(String url, boolean newWindow, boolean noDesktop, byte guard) {
		RegionLoader.openBrowser(url, newWindow, "_blank", noDesktop, 0);
	}

	// The login server's message is a link to open, handed on like a script's.
	static void showMessage(String url, boolean newWindow, boolean noDesktop, byte guard) {
		openUrl(url, newWindow, noDesktop, guard);
	}

   // Script op 302: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp302(ScriptState state, int guard) {
      throw new AbsentScriptOp(302);
   }
}
