package unnamed;

import java.awt.event.KeyEvent;

/**
 * The developer console's state: its log (newest line first, typed commands as "--> command"),
 * scrolling, layout, the prompt being typed and the command picked from history. Encoded int
 * fields are read as field * K with the K seen at their readers.
 */
public class Engine {
	static String[] logLines;
	/** Lines in the log, read as pageCount * 2092989741. */
	static int pageCount;
	/** First line shown, read as scrollOffset * -2109264703. */
	static int scrollOffset;
	static int lineHeight;
	static int bgAlpha;
	static int bottomMargin;
	static String prompt = "";
	/** The caret's place in the prompt, read as promptLength * 1057998935. */
	static int promptLength;
	/** Which typed command history recall is at, read as selectedIndex * -178864783. */
	static int selectedIndex;
	static String selectedText = "";
	static boolean running;
	/** Whether the console is open; closing it is ParamTable.reset. */
	static boolean active;

	/**
	 * The console's step in the logic tick (client.doLogic), over the tick's key presses: the key
	 * ` (back quote) opens and closes it. While it is open, a character goes into the prompt,
	 * Backspace takes back the last one, Up and Down recall the typed commands in turn
	 * (IdConditionMatcher.selectNthMarkedLine), and Enter logs the prompt as "--> command" and runs
	 * it (HistoryBuffer.handleCommand). With the console closed, Enter in the lobby (state 12) is
	 * the lobby's step into the game (ItemHandler.checkLobbyState), which its interface's script
	 * op takes where the op is in the program.
	 */
	static void processInput() {
		for (int i = 0; i < client.activeCount * 1168398459; i++) {
			KeyboardInput key = (KeyboardInput) client.activeList[i];
			int code = key.getCode((byte) 0);
			char typed = key.getKeyChar(0);
			if (code == KeyEvent.VK_BACK_QUOTE) {
				if (active) {
					ParamTable.reset(0);
				} else {
					if (logLines == null) {
						Startup.init((byte) 0);
					}
					active = true;
				}
			} else if (!active) {
				if (code == KeyEvent.VK_ENTER) {
					ItemHandler.checkLobbyState();
				}
			} else if (code == KeyEvent.VK_ENTER) {
				String command = prompt;
				prompt = "";
				selectedIndex = 0;
				GameBootstrap.appendTimestampedLog("--> " + command, 1839400608);
				HistoryBuffer.handleCommand(command, true, false, 2043261145);
			} else if (code == KeyEvent.VK_BACK_SPACE) {
				prompt = prompt.isEmpty() ? prompt : prompt.substring(0, prompt.length() - 1);
			} else if (code == KeyEvent.VK_UP || code == KeyEvent.VK_DOWN) {
				selectedIndex = Math.max(0, selectedIndex * -178864783 + (code == KeyEvent.VK_UP ? 1 : -1)) * 173826961;
				IdConditionMatcher.selectNthMarkedLine(0);
				prompt = selectedText;
			} else if (IndexTable.isValidChar(typed, 0) && !Character.isISOControl(typed)) {
				prompt = prompt + typed;
			}
			promptLength = prompt.length() * 977380199;
		}
	}

   // Script op 89: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp89(ScriptState state, int guard) {
      throw new AbsentScriptOp(89);
   }

   // Script op 172: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp172(ScriptState state, int guard) {
      throw new AbsentScriptOp(172);
   }

   // Script op 638: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp638(ScriptState state, int guard) {
      throw new AbsentScriptOp(638);
   }

   // Script op 880: its handler's code is not in this part of the program (AbsentScriptOp).
   static void runOp880(ScriptState state, int guard) {
      throw new AbsentScriptOp(880);
   }
}
