package unnamed;

/**
 * The markup prefixes scripts test names against (Scene.checkStringPrefix,
 * ViewportController.scriptCheckPrefixedString): entry i is the icon tag <img=i> that text
 * drawing turns into icon i (CacheEntry2). The callers strip exactly seven characters after a
 * match, the length of a one-digit icon tag.
 */
public class StringTable {
	static String get(int index, int guard) {
		return "<img=" + index + ">";
	}
}
