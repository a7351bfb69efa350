package unnamed;

/**
 * The listener an effect manager gives its sprite cache (LruCache.setListener): it holds the
 * manager. What the cache tells it is not in this part of the program.
 */
public class HashLookup {

	final EffectManager manager;

	HashLookup(EffectManager manager) {
		this.manager = manager;
	}
}
