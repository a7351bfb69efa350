package unnamed;

/**
 * The notices the loading stages post: safe mode turned on by the s key, safe mode on, and music
 * off. Like the loading stages' texts in ChatPrefixes they are among the strings the program hides
 * from a reader, so they are not written here: each holds an empty text until its texts are
 * supplied.
 */
public class LoaderMessages {
	static ChatPrefixes safeModeKeyPressed = new ChatPrefixes(new String[]{""});
	static ChatPrefixes safeModeEnabled = new ChatPrefixes(new String[]{""});
	static ChatPrefixes musicDisabled = new ChatPrefixes(new String[]{""});
}
