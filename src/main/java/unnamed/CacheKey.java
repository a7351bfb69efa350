package unnamed;

/**
 * The key an ObjectCache files a value under: hash() gives the table key, and a held entry's
 * owner (the key it was put with) tells by matches whether another key names the same value.
 */
public interface CacheKey extends ValueHost {
   long hash();
}
