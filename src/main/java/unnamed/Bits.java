package unnamed;

/**
 * The component of a packed id, under the names the script ops reach it by: the upper 16 bits of
 * the id pick the interface, the lower 16 bits the component (DefinitionLookup.lookup).
 */
public class Bits {

	/** The camera mode a fresh camera has: DefinitionLookup.DEFAULT. */
	public static final DefinitionLookup DEFAULT = DefinitionLookup.DEFAULT;

	/**
	 * The native library archive, which the native loading steps ask whether a library's group
	 * is there: GameStateManager.nativeArchive, set with it.
	 */
	public static ArchiveStore nativeLoader;


	public static Widget getWidget(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget extractBits(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget unpack(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget get(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget forId(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget resolve(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}

	public static Widget extract(int id, byte guard) {
		return DefinitionLookup.lookup(id, guard);
	}
}
