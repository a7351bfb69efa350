package unnamed;

/**
 * The notices the loading stages post: safe mode turned on by the s key, safe mode on, and music
 * off. Like ChatPrefixes' shared texts they are among the strings the program hides from a reader,
 * so they are not written here: each stays unset until its texts are supplied.
 */
public class LoaderMessages {
	static ChatPrefixes safeModeKeyPressed;
	static ChatPrefixes safeModeEnabled;
	static ChatPrefixes musicDisabled;
}
