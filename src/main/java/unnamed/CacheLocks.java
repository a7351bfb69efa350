package unnamed;

/**
 * The two caches that DistanceFadeEffect.clearCaches drops an id from, each locked on its own
 * while it evicts.
 */
public class CacheLocks {
	static DualCache indexLock;
	static DualCache groupLock;
}
