package unnamed;

/**
 * Hands out the character classes (CharClass) the lookups by value search.
 */
public class CharClassRegistry {

	/** Every character class, in CharClass.allValues order. The guard is ignored. */
	static CharClass[] getAll(int guard) {
		return CharClass.allValues();
	}
}
