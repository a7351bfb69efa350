package unnamed;

import java.util.HashMap;

/**
 * Names kept by the base-37 hash of their text (SlotDefinition.hashName); AnimationFrame.toSafeString
 * reads them back. Nothing in this part of the program files one yet.
 */
public class NameCache {

	static final HashMap<Long, String> names = new HashMap<Long, String>();

	/** The name filed under hash, or null. */
	static String lookup(long hash) {
		return names.get(hash);
	}
}
