package unnamed;

/**
 * Implementations map an int key to an int; lookupWithFlag adds a byte argument.
 */
public interface Resolver extends StatAccessor {

   int lookupByIndex(int var1);

   int lookupWithFlag(int var1, byte var2);
}
