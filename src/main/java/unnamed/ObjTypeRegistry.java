package unnamed;

/**
 * The channel the player has joined: instance is set while one is joined, and entries holds its
 * members, DualCache.sharedCounter of them, each with its name and state. The script ops read a
 * member by index, and a message is sent to the channel only while one is joined.
 */
public class ObjTypeRegistry {

	/** The joined channel, null when none is joined. */
	static ObjTypeRegistry instance;

	/** The members of the joined channel. */
	static Entry[] entries;

	/** One member of the channel. */
	static class Entry {
		/** The member's display name. */
		String name;
		/** The member's state as the script ops push it. */
		int state;
	}
}
