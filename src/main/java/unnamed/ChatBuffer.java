package unnamed;

/**
 * A ChatDelete list walked from head(): the oldest node, then next() for each one after it.
 */
public class ChatBuffer extends ChatDelete {
   public Node head(int guard) {
      return this.first(guard);
   }
}
