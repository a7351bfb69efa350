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
}
