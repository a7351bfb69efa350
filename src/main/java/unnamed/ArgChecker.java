package unnamed;

/**
 * headiconsPrayerId is the id CacheConfig looks up for the prayer head icons' group. Encoded: read
 * as headiconsPrayerId * 1300791513, written as value * 1696857961.
 */
public class ArgChecker {
	static int headiconsPrayerId;
}
