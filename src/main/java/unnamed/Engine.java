package unnamed;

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
	static String prompt;
	static int promptLength;
	/** Which typed command history recall is at, read as selectedIndex * -178864783. */
	static int selectedIndex;
	static String selectedText;
	static boolean running;
	static boolean active;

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
