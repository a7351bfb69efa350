/*
 * Four Object lookups, taking either one index or a pair of ints.
 */
package unnamed;

public interface ValueSource2
{
   Object getValue(int index);

   Object getItem(int index);

   Object getPair(int first, int second);

   Object getEntry(int index);
}
