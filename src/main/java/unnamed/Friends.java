package unnamed;

/**
 * The friends list as the chat filter asks it: whether a name stands in it (AssetCache.containsName).
 */
public class Friends {
	static boolean contains(String name, byte guard) {
		return AssetCache.containsName(name, (byte) 124);
	}
}
