package unnamed;

/**
 * headiconsPrayerId is the id CacheConfig looks up for the prayer head icons' group. Encoded: read
 * as headiconsPrayerId * 1300791513, written as value * 1696857961.
 *
 * An instance is the server's customisation of one placed object (a LocChange): the model ids,
 * recolours and retextures that stand in for its definition's (each null where the server sends
 * none), with the id that tells one customisation's models from another's in the model caches.
 */
public class ArgChecker {
	static int headiconsPrayerId;

	final long id;
	final int[] models;
	final short[] recolours;
	final short[] retextures;

	ArgChecker(long id, int[] models, short[] recolours, short[] retextures) {
		this.id = id;
		this.models = models;
		this.recolours = recolours;
		this.retextures = retextures;
	}

	// HitMap's constructor hands its last record byte here and drops the result; nothing in the tree
	// tells what the value is checked against.
	static void check(int value, byte guard) {
		throw new UnsupportedOperationException("the check of a hit map's last value is not in this part of the program");
	}
}
