package unnamed;

/**
 * A queue of nodes in the order they were added, around a sentinel: the EventQueue3 list under the
 * names its other callers use. head is the sentinel itself; addLast, add and insert append;
 * iterateFirst and iterateNext walk like first and next; pollFirst takes the oldest node out.
 * Iterating goes from the oldest node on through a CircularListIterator.
 */
public class ChatDelete extends EventQueue3 implements Iterable {
   final Node head = this.sentinel;

   public void addLast(Node node, int guard) {
      this.add(node, guard);
   }

   public void insert(Node node, int guard) {
      this.add(node, guard);
   }

   public Node iterateFirst(int guard) {
      return this.first(guard);
   }

   public Node iterateNext(int guard) {
      return this.next(guard);
   }

   public Node pollFirst(int guard) {
      return this.get(guard);
   }

   public void clear(int guard) {
      this.reset(guard);
   }

   public int size(int guard) {
      int count = 0;
      for(Node node = this.sentinel.next; node != this.sentinel; node = node.next) {
         ++count;
      }

      return count;
   }

   public java.util.Iterator iterator() {
      return new CircularListIterator(this);
   }
}
