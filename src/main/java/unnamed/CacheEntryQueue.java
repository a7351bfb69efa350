package unnamed;

/**
 * A queue of AbstractResource nodes in the order they were added, linked through their second links
 * (previousEntry and nextEntry) around a sentinel, so that each entry can stand in a NodeTable by
 * its Node links at the same time: the least-recently-used order of an ObjectCache, the request
 * lists of an AbstractQueue2. first and next walk it without taking anything out; pollFirst takes
 * the oldest entry out. AbstractResource.unlinkFromQueue takes an entry out of it.
 */
public class CacheEntryQueue {
   final AbstractResource sentinel = new AbstractResource();
   AbstractResource cursor;

   public CacheEntryQueue() {
      this.sentinel.nextEntry = this.sentinel;
      this.sentinel.previousEntry = this.sentinel;
   }

   /**
    * Appends the entry, taking it out of any queue it is in first.
    */
   public void addLast(AbstractResource entry, int guard) {
      if (entry.previousEntry != null) {
         entry.unlinkFromQueue(0);
      }

      entry.previousEntry = this.sentinel.previousEntry;
      entry.nextEntry = this.sentinel;
      entry.previousEntry.nextEntry = entry;
      entry.nextEntry.previousEntry = entry;
   }

   public void insert(AbstractResource entry, int guard) {
      this.addLast(entry, guard);
   }

   /**
    * The oldest entry, or null; next continues from it.
    */
   public AbstractResource first(int guard) {
      AbstractResource entry = this.sentinel.nextEntry;
      if (entry == this.sentinel) {
         this.cursor = null;
         return null;
      }

      this.cursor = entry.nextEntry;
      return entry;
   }

   public AbstractResource next(int guard) {
      AbstractResource entry = this.cursor;
      if (entry == null || entry == this.sentinel) {
         this.cursor = null;
         return null;
      }

      this.cursor = entry.nextEntry;
      return entry;
   }

   /**
    * Takes out and returns the oldest entry, or null when the queue is empty.
    */
   public AbstractResource pollFirst(int guard) {
      AbstractResource entry = this.sentinel.nextEntry;
      if (entry == this.sentinel) {
         return null;
      }

      entry.unlinkFromQueue(0);
      return entry;
   }

   public void clear(int guard) {
      while (this.sentinel.nextEntry != this.sentinel) {
         this.sentinel.nextEntry.unlinkFromQueue(0);
      }

      this.cursor = null;
   }

   public int size(int guard) {
      int count = 0;
      for (AbstractResource entry = this.sentinel.nextEntry; entry != this.sentinel; entry = entry.nextEntry) {
         ++count;
      }

      return count;
   }
}
