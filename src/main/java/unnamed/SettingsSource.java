package unnamed;

/**
 * How a limited cache (LruCache2) moves an entry's expiry when the entry is used again:
 * sourceMode 0 starts it over from the time of use, 1 puts it one fixed step later, any other
 * value leaves it. Kept encoded: read as sourceMode * -329199479, stored as mode * 140092857.
 */
public class SettingsSource {
	int sourceMode;
}
