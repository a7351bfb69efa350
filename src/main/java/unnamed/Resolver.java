/*
 * Extends StatAccessor with two int lookups, one by index, one by key.
 */
package unnamed;

public interface Resolver extends StatAccessor {

   int lookupByIndex(int index);

   int lookupWithFlag(int key, byte guard);
}
