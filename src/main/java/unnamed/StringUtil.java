package unnamed;

/**
 * Replaces every occurrence of a character (HistoryBuffer's script files drop their carriage
 * returns) or of a string (ScriptVarHandler turns "%0a" into new lines) in a text.
 */
public class StringUtil {

	static String replace(String text, char target, String replacement, byte guard) {
		return text.replace(String.valueOf(target), replacement);
	}

	static String replace(String text, String target, String replacement, int guard) {
		return text.replace(target, replacement);
	}
}
