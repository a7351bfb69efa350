package unnamed;

/**
 * Resolver as the level requirements of a definition see it: the value (a stat's level) for a key.
 * Every Resolver is one.
 */
public interface StatAccessor {
   int lookupWithFlag(int key, byte guard);
}
