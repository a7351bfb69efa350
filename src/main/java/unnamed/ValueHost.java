package unnamed;

/**
 * The owner of a cached ValueSource: matches tells whether key names the value it holds.
 */
public interface ValueHost {
   boolean matches(CacheKey key);
}
