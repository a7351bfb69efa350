package unnamed;

/**
 * The friend and ignore list's messages to the player (ModelDefinition): list full, list full at
 * the larger limit, name already on the list, name on the other list (a prefix and a suffix around
 * the name) and cannot add oneself. Like ChatPrefixes' shared texts they are among the strings the
 * program hides from a reader, so they are not written here: each stays unset until its texts are
 * supplied.
 */
public class GameText {
	static ChatPrefixes LIST_FULL;
	static ChatPrefixes LIST_FULL_LARGE;
	static ChatPrefixes ALREADY_ADDED;
	static ChatPrefixes IN_OTHER_LIST_PREFIX;
	static ChatPrefixes IN_OTHER_LIST_SUFFIX;
	static ChatPrefixes CANNOT_ADD_SELF;
}
