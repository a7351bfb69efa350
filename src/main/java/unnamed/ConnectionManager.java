package unnamed;

/**
 * Fetches files over HTTP for the archive resolver (ConnectTask opens each URL on its behalf), and
 * holds the string splitting the console and the log use.
 */
public class ConnectionManager {

	// When the last connection failed, in milliseconds of Clock.now. Kept in encoded form: a time
	// t is stored as t * 1633443248876260797L.
	public long failureTime;

	// The blue channel of the tint before its last change, saved by ColorEffect: the encoded
	// client.tintBlue times -139289191.
	public static int previousTintBlue;

	/**
	 * The parts of text between the separators, empty ones included: "a,,b" split at ',' gives
	 * "a", "" and "b", and text without the separator gives text alone.
	 */
	public static String[] split(String text, char separator, int check) {
		int count = 1;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				count++;
			}
		}
		String[] parts = new String[count];
		int part = 0;
		int start = 0;
		for (int i = 0; i < text.length(); i++) {
			if (text.charAt(i) == separator) {
				parts[part++] = text.substring(start, i);
				start = i + 1;
			}
		}
		parts[part] = text.substring(start);
		return parts;
	}

	/**
	 * The columns of a log line, split at the separator as split does.
	 */
	public static String[] wrapText(String text, char separator, int check) {
		return split(text, separator, check);
	}
}
