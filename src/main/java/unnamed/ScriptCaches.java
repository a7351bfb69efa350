package unnamed;

/**
 * Static state several files share: the counter UiScriptOps.advanceCounter steps, and the cache
 * ValueStoreAdapter.resetCaches empties (its entries by key, its queue of nodes with the iterator
 * over it, and the count of what it holds).
 */
public class ScriptCaches {
   static int counter; // x -3169915, one step adds 853618509
   static java.util.HashMap entries = new java.util.HashMap();
   static ChatDelete queue = new ChatDelete();
   static CircularListIterator pending = new CircularListIterator(queue);
   static int count;
}
