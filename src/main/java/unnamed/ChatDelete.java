package unnamed;

/**
 * A queue of nodes in the order they were added, around a sentinel: the EventQueue3 list under the
 * names its other callers use. head is the sentinel itself; iterateFirst and iterateNext walk
 * like first and next, and clear empties it.
 * Iterating goes from the oldest node on through a CircularListIterator.
 */
public class ChatDelete extends EventQueue3 implements Iterable {
   final Node head = this.sentinel;

   /** add, under the name the item sprite requests are queued by (CharCaseTable). */
   public void enqueue(Node node, int guard) {
      this.add(node, guard);
   }

   public Node iterateFirst(int guard) {
      return this.first(guard);
   }

   public Node iterateNext(int guard) {
      return this.next(guard);
   }

   public void clear(int guard) {
      this.reset(guard);
   }

   /** Has toolkit drop what it holds for the scene left behind, before a region is rebuilt. */
   static void clear(Actor2 toolkit, int guard) {
      toolkit.clear();
   }

   public java.util.Iterator iterator() {
      return new CircularListIterator(this);
   }
}
