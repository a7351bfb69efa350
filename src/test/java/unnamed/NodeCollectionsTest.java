/*
 * Pins down the order in which three containers hand back their nodes. The first test covers the
 * keyed table: collisions, re-keying, and its two walks with next. The second covers the list's
 * oldest-first queue, where adding a node again moves it to the back. The third covers the cache,
 * which evicts by summed size.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.junit.jupiter.api.Test;

/** The node list, node table and least-recently-used cache the other parts keep their state in. */
class NodeCollectionsTest {

   @Test
   void tableFindsEachKeyAmongCollisionsInPutOrder() {
      // Keys 1, 5 and -3 share their low two bits (01, as -3 is ...11111101), and key 1 is used
      // twice.
      NodeTable table = new NodeTable(4);
      Node a = new Node(), b = new Node(), c = new Node(), d = new Node();
      table.put(a, 1);
      table.put(b, 5);
      table.put(c, -3);
      table.put(d, 1);
      assertSame(a, table.get(1));
      assertSame(c, table.get(-3));
      assertNull(table.get(9));
      // find starts a search for key 1 that next(0) continues, giving d and then null.
      assertSame(a, table.find(1));
      assertSame(d, table.next(0));
      assertNull(table.next(0));

      // a moves from key 1 to key 6 rather than being added twice, so the count stays 4 and a now
      // walks last.
      table.put(a, 6);
      assertSame(d, table.get(1), "a node put again leaves its old key");
      assertEquals(4, table.count((byte)0));
      List<Node> walked = new ArrayList<>();
      for (Node n = table.first((short)0); n != null; n = table.next(0)) {
         walked.add(n);
      }
      assertEquals(List.of(b, c, d, a), walked);

      // Removing through the iterator drops b, its first node; a second remove with no next in
      // between throws.
      Iterator it = table.iterator();
      it.next();
      it.remove();
      assertNull(table.get(5));
      assertThrows(IllegalStateException.class, it::remove);
   }

   @Test
   void listGivesNodesOldestFirst() {
      NodeList list = new NodeList();
      Node a = new Node(), b = new Node(), c = new Node();
      list.addLast(a, 0);
      list.addLast(b, 0);
      list.addLast(c, 0);
      // Adding a again moves it from the front to the back, so the order becomes b, c, a; peek and
      // head read without removing.
      list.addLast(a, 0);
      assertSame(b, list.peek(0));
      assertSame(b, list.head((short)0));
      List<Object> seen = new ArrayList<>();
      list.forEach(seen::add);
      assertEquals(List.of(b, c, a), seen);
      assertSame(b, list.pop(0));
      assertSame(c, list.pop(0));
      assertSame(a, list.pop(0));
      assertNull(list.pop(0));
      assertNull(list.peek(0));
   }

   @Test
   void cacheEvictsTheLeastRecentlyUsedBySize() {
      // Capacity 4, and a put with no size takes 1; get(1) makes a the most recent, so e evicts b.
      LruCache cache = new LruCache(4);
      cache.put("a", 1);
      cache.put("b", 2);
      cache.put("c", 3);
      cache.put("d", 4);
      assertEquals("a", cache.get(1));
      cache.put("e", 5);
      assertNull(cache.get(2), "b was the least recently used");
      assertEquals("a", cache.get(1));

      // Recency is c, d, e, a, so the size-2 entry evicts c and d and the total is back at 4.
      cache.put("big", 6, 2, 0);
      assertNull(cache.get(3));
      assertNull(cache.get(4));
      assertEquals("e", cache.get(5));
      cache.put("a2", 1);
      // After get(5) and a2 replacing a at key 1, recency is big, e, a2. f pushes the total to 5,
      // so big goes and frees 2, which leaves room for g with no eviction.
      cache.put("f", 7);
      assertNull(cache.get(6), "the least recent goes, and frees its whole size");
      cache.put("g", 8);
      assertEquals("e", cache.get(5));
      assertEquals("a2", cache.get(1));
      // A size above the whole capacity is refused outright.
      assertThrows(IllegalStateException.class, () -> cache.put("huge", 8, 5, 0));
   }
}
